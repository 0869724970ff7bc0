package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** V2 入口：链接/文本等 */
@JsonClass(generateAdapter = true)
data class AICreateSubmitV2Request(
    @Json(name = "origin_text") val originText: String = "",
    @Json(name = "topic") val topic: String = "",
    @Json(name = "create_req") val createReq: String = "",
    @Json(name = "text_words") val textWords: Int = 100,
    @Json(name = "create_num") val createNum: Int = 1,
    @Json(name = "role_id") val roleId: Int = 8,
    @Json(name = "tone") val tone: String = "通用",
    @Json(name = "entrance") val entrance: String = "topic",
    @Json(name = "item_url") val itemUrl: String = "",
    @Json(name = "role_name") val roleName: String = "通用"
)
