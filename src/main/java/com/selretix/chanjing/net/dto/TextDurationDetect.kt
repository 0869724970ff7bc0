/*
 * Groups the Moshi request and response bodies for a text duration check under one sealed type, so
 * both can be handled as one kind of value.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 文本时长检测模型
 */
sealed class TextDurationDetect {
    /**
     * Speed defaults to 1.0 when not given; a null pitch is left out of the JSON unless the
     * adapter is set to serialize nulls.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "text") val text: String,
        @Json(name = "speed") val speed: Double = 1.0,
        @Json(name = "pitch") val pitch: Double? = null
    ) : TextDurationDetect()

    /**
     * A reply without a duration key decodes as 0.0, because the generated adapter falls back to
     * the constructor default.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "duration") val duration: Double = 0.0,
        @Json(name = "lang") val lang: String? = null
    ) : TextDurationDetect()
}
