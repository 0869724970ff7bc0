/*
 * Moshi codegen model for one audio slice of a workspace task; JSON keys match property names, and
 * any absent field defaults to empty or zero.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskStateSlice(
    @Json(name = "url") val url: String = "",
    @Json(name = "path") val path: String = "",
    @Json(name = "duration") val duration: Double = 0.0,
    @Json(name = "text") val text: String = "",
    @Json(name = "id") val id: String = "",
)
