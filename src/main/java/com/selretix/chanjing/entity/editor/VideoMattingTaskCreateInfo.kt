/*
 * Moshi model for a newly created matting task. If task_id is absent, it becomes an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMattingTaskCreateInfo (
    //任务id
    @Json(name = "task_id")
    val taskId : String = ""
)
