/*
 * Holds the full-audio part of a task state; missing keys fall back to empty strings and zero
 * duration.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskStateFull(
    @Json(name = "url") val url: String = "",
    @Json(name = "path") val path: String = "",
    @Json(name = "duration") val duration: Double = 0.0,
)
