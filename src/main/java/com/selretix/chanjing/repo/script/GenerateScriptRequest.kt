package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 生成脚本请求
@JsonClass(generateAdapter = true)
data class GenerateScriptRequest(
    @Json(name = "topic")
    val topic: String = "",
    @Json(name = "text_words")
    val textWords: Int = 100,
    @Json(name = "create_num")
    val createNum: Int = 1,
    @Json(name = "role_id")
    val roleId: Int = 8,
    @Json(name = "tone")
    val tone: String = "通用",
    @Json(name = "hotspot")
    val hotspot: String = "",
    @Json(name = "entrance")
    val entrance: String = "topic",
    @Json(name = "role_name")
    val roleName: String = "通用",
    @Json(name = "user_type")
    val userType: String = ""
)
