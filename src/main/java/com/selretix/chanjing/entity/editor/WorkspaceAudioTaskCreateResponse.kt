/*
 * Models the create-task reply as either a Success carrying a task id or a Warning carrying
 * optional message lists.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface WorkspaceAudioTaskCreateResponse {
    @JsonClass(generateAdapter = true)
    data class Success(
        @Json(name = "task_id") val taskId: String
    ): WorkspaceAudioTaskCreateResponse
    /**
     * Both lists default to null, so an absent key and a JSON null look alike.
     */
    @JsonClass(generateAdapter = true)
    data class Warning(
        @Json(name = "warning_msg") val warningMsg: List<String>? = null,
        @Json(name = "forbidding_msg") val forbiddingMsg: List<String>? = null,
    ): WorkspaceAudioTaskCreateResponse
}
