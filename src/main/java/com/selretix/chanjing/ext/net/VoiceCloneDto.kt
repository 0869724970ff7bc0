/*
 * Moshi-generated request and response shapes for submitting an audio URL and reading its duration
 * and quality checks.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class VoiceCloneDto {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "audio_url") val audioUrl: String
    )

    /**
     * Missing keys fall back to 0.0, false or empty text rather than null. An absent field
     * therefore looks the same as a zero or false one.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "duration") val duration: Double = 0.0,
        @Json(name = "duration_ok") val durationOk: Boolean = false,
        @Json(name = "quality_check_result") val qualityCheckResult: String = "",
        @Json(name = "quality_length_check_result") val qualityLengthCheckResult: String = ""
    )
}
