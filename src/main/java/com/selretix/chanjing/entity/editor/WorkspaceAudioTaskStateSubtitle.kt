/*
 * Moshi codegen model of one timed subtitle; JSON start_time and end_time map to camelCase
 * properties, and any absent field defaults to empty or zero.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskStateSubtitle(
    @Json(name = "key") val key: String = "",
    @Json(name = "start_time") val startTime: Double = 0.0,
    @Json(name = "end_time") val endTime: Double = 0.0,
    @Json(name = "subtitle") val subtitle: String = "",
)
