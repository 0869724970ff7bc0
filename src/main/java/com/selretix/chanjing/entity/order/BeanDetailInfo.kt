/*
 * Holds one record from the list in BeanDetail, decoded by a Moshi-generated adapter. Every field
 * has a default, so a missing key yields an empty string, zero or false rather than a decoding
 * failure.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeanDetailInfo(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "symbols")
    val symbols: Int = 0,
    @Json(name = "is_negative")
    val isNegative: Boolean = false,
    @Json(name = "create_time")
    val createTime: Long = 0,
    @Json(name = "duration")
    val duration: Long = 0,
    @Json(name = "expire_time")
    val expireTime: Long = 0,
    @Json(name = "remake")
    val remake: String = ""
)
