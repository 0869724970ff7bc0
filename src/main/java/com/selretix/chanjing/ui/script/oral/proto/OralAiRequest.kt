package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ai 生成请求体，带 client_request_id。
 */
@JsonClass(generateAdapter = true)
data class OralAiRequest(
    val topic: String,
    @Json(name = "target_duration_seconds") val seconds: Int,
    @Json(name = "client_request_id") val requestId: String,
    @Json(name = "role_id") val roleId: Int,
    val tone: String,
    @Json(name = "create_purpose") val purpose: String,
    @Json(name = "create_num") val count: Int = 1,
    val entrance: String = "oral_script",
    val version: String = "lingGanVersion",
)
