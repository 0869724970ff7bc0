/*
 * Moshi request and response shapes for asking the duration of a text read at a given speed; both
 * are subclasses of one sealed type so callers can handle them together.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class TextDurationDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        val text: String,
        val speed: Double
    ) : TextDurationDto()

    @JsonClass(generateAdapter = true)
    data class Response(
        val lang: String,
        val duration: Double,
        val count: Int,
        @Json(name = "is_free") val isFree: Boolean? = false
    ) : TextDurationDto()
}
