package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 任务详情与状态
 */
@JsonClass(generateAdapter = true)
data class OralAiTask(
    val id: String,
    val topic: String,
    val status: Int,
    /**
     * 状态说明
     */
    @Json(name = "status_reason")
    val reason: String = "",
    val entrance: String,
    /**
     * 期望口播时长（秒）
     */
    @Json(name = "target_duration_seconds")
    val seconds: Int?,
    /**
     * 生成方式
     */
    @Json(name = "generation_mode")
    val mode: String?,
    val tasks: List<OralAiResult>?,
    @Json(name = "create_time")
    val created: Long
)
