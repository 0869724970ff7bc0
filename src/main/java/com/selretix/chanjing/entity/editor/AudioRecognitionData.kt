/*
 * Holds a recognition result for one audio item: its text, its duration, and a list of
 * SubtitleData entries.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a response missing keys still parses, giving empty text, zero
 * duration and no subtitles.
 */
@JsonClass(generateAdapter = true)
data class AudioRecognitionData(
    @Json(name="id")
    val id: String = "",
    @Json(name="url")
    val url: String = "",
    @Json(name="type")
    val type: String = "",
    @Json(name = "text")
    val text: String = "",
    @Json(name = "duration")
    val duration: Double = 0.0,
    @Json(name = "subtitles")
    val subtitles: List<SubtitleData> = emptyList()
)
