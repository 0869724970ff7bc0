/*
 * Moshi reads a regenerate response into this: a task id, a title and a ScriptSceneDto list, each
 * null when its key is absent.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScriptTaskRegenerateResp(
    @Json(name = "task_id") val taskId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "scenes") val scenes: List<ScriptSceneDto>? = null
)
