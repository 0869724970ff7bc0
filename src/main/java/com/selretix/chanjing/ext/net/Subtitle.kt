/*
 * One timed subtitle cue: every field has a default, so missing JSON keys decode as empty strings
 * or 0.0 rather than failing.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subtitle(
    @Json(name = "key") val key: String = "",
    @Json(name = "start_time") val startTime: Double = 0.0,
    @Json(name = "end_time") val endTime: Double = 0.0,
    @Json(name = "subtitle") val subtitle: String = "",
) : WorkspaceAudioTaskDto()
