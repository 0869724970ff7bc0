package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * V3 提交脚本请求
 */
@JsonClass(generateAdapter = true)
data class SubmitScriptV3Request(
    @Json(name = "create_num") val createNum: Int,
    @Json(name = "text_words") val textWords: Int,
    @Json(name = "create_req") val createReq: String,
    @Json(name = "role_id") val roleId: Int,
    @Json(name = "tone") val tone: String,
    @Json(name = "topic") val topic: String? = null,
    @Json(name = "item_url") val itemUrl: String? = null,
    @Json(name = "hotspot") val hotspot: String? = null,
    @Json(name = "user_type") val userType: String? = null,
)
