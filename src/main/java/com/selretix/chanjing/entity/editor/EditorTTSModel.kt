/*
 * Moshi model of speech-synthesis settings: a voice, speed and pitch multipliers defaulting to
 * 1.0, and an ordered list of text slices.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * slice is nullable, so an explicit JSON null gives null rather than the empty default.
 */
@JsonClass(generateAdapter = true)
data class EditorTTSModel(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "audio_man")
    var audioMan: String = "",
    @Json(name = "speed")
    var speed: Double = 1.0,
    @Json(name = "pitch")
    var pitch: Double = 1.0,
    @Json(name = "slice")
    var slice: List<EditorSliceModel>? = emptyList()
)
