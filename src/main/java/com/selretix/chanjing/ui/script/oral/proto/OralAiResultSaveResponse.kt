package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 保存结果的响应体 */
@JsonClass(generateAdapter = true)
data class OralAiResultSaveResponse(
    @Json(name = "task_id") val taskId: String,
    @Json(name = "child_task_id") val resultId: String,
    val text: String,
)
