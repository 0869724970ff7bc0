/*
 * Describes a polled audio task state: id, type, numeric status, text lines, the full result,
 * slices, error details and subtitles. Missing scalar keys default to empty strings or zero, while
 * missing lists and the full object default to null.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskStateResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "text") val text: List<String>? = null,
    @Json(name = "full") val full: WorkspaceAudioTaskStateFull? = null,
    @Json(name = "slice") val slice: List<WorkspaceAudioTaskStateSlice>? = null,
    @Json(name = "errMsg") val errMsg: String = "",
    @Json(name = "errReason") val errReason: String = "",
    @Json(name = "subtitles") val subtitles: List<WorkspaceAudioTaskStateSubtitle>? = null,
)
