/*
 * Describes one audio track as JSON, pairing TTS and WAV sub-models with a type tag, language and
 * volume.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties are var, so a track can be edited in place; absent keys give type "tts", language
 * "cn" and volume 100.
 */
@JsonClass(generateAdapter = true)
data class EditorAudioModel(
    @Json(name = "id") var id: String = "",
    @Json(name = "tts") var tts: EditorTTSModel = EditorTTSModel(),
    @Json(name = "wav") var wav: EditorWavModel = EditorWavModel(),
    @Json(name = "type") var type: String = "tts",
    @Json(name = "language") var language: String = "cn",
    @Json(name = "volume") var volume: Int = 100,
)
