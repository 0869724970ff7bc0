package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** ip_completed_film/task_submit: the task and the project it makes. */
@JsonClass(generateAdapter = true)
data class FilmTaskSubmitResp(
    @Json(name = "task_id") val taskId: String = "",
    @Json(name = "project_id") val projectId: String = "",
)
