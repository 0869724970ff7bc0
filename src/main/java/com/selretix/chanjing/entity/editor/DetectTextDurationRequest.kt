/*
 * Request body carrying text and a speed, which default to an empty string and 1.0.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetectTextDurationRequest(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "speed")
    val speed: Double = 1.0
)
