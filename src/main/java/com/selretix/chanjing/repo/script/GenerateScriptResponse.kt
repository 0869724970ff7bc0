package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 生成脚本响应
@JsonClass(generateAdapter = true)
data class GenerateScriptResponse(
    @Json(name = "script_id")
    val scriptId: String = "",
    @Json(name = "status")
    val status: Int = 0
)
