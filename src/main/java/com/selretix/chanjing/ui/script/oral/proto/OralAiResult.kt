package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 一份 ai 生成结果 */
@JsonClass(generateAdapter = true)
data class OralAiResult(
    @Json(name = "child_task_id") val id: String,
    val title: String,
    val text: String,
)
