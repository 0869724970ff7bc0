/*
 * Request body carrying one task id, serialized by Moshi under the key task_id.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectVideoProjectProgressRequest(
    @Json(name = "task_id") val taskId: String = "",
)
