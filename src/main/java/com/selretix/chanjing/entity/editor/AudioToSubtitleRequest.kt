/*
 * Request body for turning the audio at audioUrl into subtitles with a given font size, width and
 * height; no field has a default.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioToSubtitleRequest(
    @Json(name = "audio_url") val audioUrl: String,
    @Json(name = "font_size") val fontSize: Int,
    @Json(name = "font_width") val fontWidth: Int,
    @Json(name = "font_height") val fontHeight: Int
)
