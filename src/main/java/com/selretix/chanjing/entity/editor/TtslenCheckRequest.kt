package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TTS检查请求
 */
@JsonClass(generateAdapter = true)
data class TtslenCheckRequest(
    @Json(name = "project_id") val projectId: String = ""
)
