/*
 * Result of a voice-clone audio check, parsed by a Moshi-generated adapter.
 */
package com.selretix.chanjing.entity.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceCloneAudioCheckResponse(
    @Json(name = "duration")
    val duration: Double = 0.0,

    @Json(name = "duration_ok")
    val durationOk: Boolean = false,

    @Json(name = "quality_check_result")
    val qualityCheckResult: String = "",

    @Json(name = "quality_length_check_result")
    val qualityLengthCheckResult: String = ""
)
