/*
 * Moshi-decoded record of a video created from a project, with its status, progress, output URLs,
 * size, direction, timestamps and error text.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys decode to the defaults, which are zero or an empty string, so a missing value reads
 * the same as a real zero.
 */
@JsonClass(generateAdapter = true)
data class ProjectVideoCreateByIdV2Data(
    @Json(name = "id") val id: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "video_url") val videoUrl: String = "",
    @Json(name = "cover_url") val coverUrl: String = "",
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "direction") val direction: String = "",
    @Json(name = "create_time") val createTime: Int = 0,
    @Json(name = "update_time") val updateTime: Int = 0,
    @Json(name = "error_msg") val errorMsg: String = "",
    @Json(name = "error_reason") val errorReason: String = "",
)
