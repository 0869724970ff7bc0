/*
 * Moshi model for the task_id reply. The field has no default, so a reply without task_id fails to
 * parse.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCreateSuccessData(
    /**
     * 任务id
     */
    @Json(name = "task_id")
    val taskId: String
)
