/*
 * Decoded progress report for one generation task, keyed by taskId. Every field is non-null with
 * no default, so Moshi's generated adapter throws if the server omits any field or sends null.
 */
package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProgressData(
    @Json(name = "task_id") val taskId: String,
    @Json(name = "status") val status: Int,
    @Json(name = "name") val name: String,
    @Json(name = "progress") val progress: Int,
    @Json(name = "duration") val duration: Int,
    @Json(name = "remaining_time") val remainingTime: Int,
    @Json(name = "cover_url") val coverUrl: String,
    @Json(name = "video_url") val videoUrl: String,
    @Json(name = "placate_text") val placateText: String,
    @Json(name = "predicted_time") val predictedTime: Int,
    @Json(name = "is_new") val isNew: Boolean
)
