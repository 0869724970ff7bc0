/*
 * Request body with one audio URL, written by a Moshi-generated adapter under the key audio_url.
 */
package com.selretix.chanjing.entity.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceCloneAudioCheckRequest(
    @Json(name = "audio_url")
    val audioUrl: String
)
