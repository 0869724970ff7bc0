/*
 * Request body naming the task whose state is queried, sent as task_id.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskStateRequest(
    @Json(name = "task_id") val taskId: String = ""
)
