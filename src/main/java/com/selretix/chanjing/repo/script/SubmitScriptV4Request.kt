package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * V4 提交脚本请求
 */
@JsonClass(generateAdapter = true)
data class SubmitScriptV4Request(
    @Json(name = "create_num") val createNum: Int,
    @Json(name = "text_words") val textWords: Int,
    @Json(name = "create_req") val createReq: String,
    @Json(name = "role_id") val roleId: Int,
    @Json(name = "tone") val tone: String,
    @Json(name = "topic") val topic: String? = "",
    @Json(name = "hotspot") val hotspot: String? = "",
    @Json(name = "user_type") val userType: String? = "",
    @Json(name = "create_purpose") val createPurpose: String = "",
    @Json(name = "version") val version: String = "",
    @Json(name = "user_second_type") val userSecondType: String = "",
)
