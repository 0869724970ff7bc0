package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 生成脚本进度
@JsonClass(generateAdapter = true)
data class ScriptGenerationProgress(
    @Json(name = "progress")
    val progress: Int = 0,
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "result")
    val result: String? = null
)
