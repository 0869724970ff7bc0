/*
 * Wraps the task_id of a cloned voice to delete, written as a task_id object under the key
 * "request".
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 删除克隆声音

@JsonClass(generateAdapter = true)
data class AudioDel(
    val request: Request
) {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "task_id")
        val taskId: String,
    )
}
