/*
 * Moshi models for a clone call: Request sends two audio URLs under snake_case keys, and Response
 * reads back task_id.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 克隆音频 实体类
 *
 * Request: originalAudioUrl 原始音频地址, trimmedAudioUrl 处理后音频地址
 */
@JsonClass(generateAdapter = false)
sealed class AudioClone {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "original_audio_url")
        val originalAudioUrl: String,
        @Json(name = "trimmed_audio_url")
        val trimmedAudioUrl: String
    ): AudioClone()

    /**
     * If task_id is absent from the JSON, the generated adapter keeps the default instead of
     * throwing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "task_id")
        val taskId: String = "",
    ): AudioClone()
}
