package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创建任务接口响应
 */
@JsonClass(generateAdapter = true)
data class OralAiSubmission(
    @Json(name = "request_id")
    val requestId: String,
    @Json(name = "task_id")
    val taskId: String?,
    val state: String
)
