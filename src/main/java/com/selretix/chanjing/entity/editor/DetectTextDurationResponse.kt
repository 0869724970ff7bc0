/*
 * Decoded response holding lang, duration and count; absent keys fall back to "cn", 0.0 and 0.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetectTextDurationResponse(
    @Json(name = "lang")
    val lang: String = "cn",
    @Json(name = "duration")
    val duration: Double = 0.0,
    @Json(name = "count")
    val count: Int = 0
)
