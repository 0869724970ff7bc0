/*
 * Decoded reply carrying the task_id string returned for a generation request.
 */
package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoGenerateData(
    @Json(name = "task_id") val taskId: String
)
