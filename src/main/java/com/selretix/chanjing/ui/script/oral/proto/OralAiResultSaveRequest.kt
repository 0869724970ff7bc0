package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 保存某份结果的请求体 */
@JsonClass(generateAdapter = true)
data class OralAiResultSaveRequest(
    @Json(name = "task_id") val taskId: String,
    @Json(name = "child_task_id") val resultId: String,
    val text: String,
    @Json(name = "expected_text") val expectedText: String,
)
