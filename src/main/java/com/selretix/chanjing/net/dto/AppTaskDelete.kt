/*
 * A JSON body, written by a Moshi generated adapter, that names by task_id the task to delete.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AppTaskDelete {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "task_id") val taskId: String = ""
    ) : AppTaskDelete()
}
