/*
 * Describes a JSON push-message payload for Moshi: top-level ids and display type, a nested body
 * with notification text, image, link and custom fields, and an extra object with two more
 * strings. Every property is nullable with a null default, so absent keys parse as null rather
 * than failing.
 */
package com.selretix.chanjing.ui.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UMessagePojo(
    @Json(name = "agoo_msg_id")
    val agooMsgId: String? = null,
    @Json(name = "body")
    val body: Body? = null,
    @Json(name = "display_type")
    val displayType: String? = null,
    @Json(name = "extra")
    val extra: Extra? = null,
    @Json(name = "msg_id")
    val msgId: String? = null
) {
    /**
     * localNotifyId is Body's only non-String field, so a fractional or out-of-range number there
     * fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "after_open")
        val afterOpen: String? = null,
        @Json(name = "big_body")
        val bigBody: String? = null,
        @Json(name = "big_title")
        val bigTitle: String? = null,
        @Json(name = "custom")
        val custom: String? = null,
        @Json(name = "img")
        val img: String? = null,
        @Json(name = "local_notify_id")
        val localNotifyId: Int? = null,
        @Json(name = "text")
        val text: String? = null,
        @Json(name = "ticker")
        val ticker: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "url")
        val url: String? = null
    )

    /**
     * Extra is read from its own "extra" object, separate from Body's big_title and big_body.
     */
    @JsonClass(generateAdapter = true)
    data class Extra(
        @Json(name = "umeng_big_body")
        val umengBigBody: String? = null,
        @Json(name = "umeng_big_title")
        val umengBigTitle: String? = null
    )
}
