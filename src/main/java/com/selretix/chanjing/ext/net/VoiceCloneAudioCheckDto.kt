/*
 * Defines the JSON bodies for an audio check call. The request sends an audio URL, a duration
 * limit that defaults to 10, and optional auth text. The response returns the duration, pass
 * flags, result text and an optional trimmed audio URL.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapters use the Kotlin defaults when a response field is absent, so a missing
 * flag reads as false.
 */
sealed class VoiceCloneAudioCheckDto {
    /**
     * 请求体
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "audio_url") val audioUrl: String,
        @Json(name = "limit_duration") val limitDuration: Long = 10L,
        @Json(name = "auth_text") val authText: String? = null
    ) : VoiceCloneAudioCheckDto()

    /**
     * 返回体
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "duration") val duration: Double = 0.0,
        @Json(name = "duration_ok") val durationOk: Boolean = false,
        @Json(name = "quality_check_result") val qualityCheckResult: String = "",
        @Json(name = "quality_ok") val qualityOk: Boolean = false,
        @Json(name = "quality_length_check_result") val qualityLengthCheckResult: String = "",
        @Json(name = "trimmed_audio_url") val trimmedAudioUrl: String? = null
    ) : VoiceCloneAudioCheckDto()
}
