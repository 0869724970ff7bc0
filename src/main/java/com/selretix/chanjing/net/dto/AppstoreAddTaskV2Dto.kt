/*
 * Moshi-mapped bodies for adding a task: the request nests one task detail under task_detail
 * beside an id, an executing app id and an optional confirm flag, and the response returns parent,
 * single and listed task ids.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AppstoreAddTaskV2Dto {

    /**
     * detail has no default, so decoding JSON without task_detail fails, while an absent id or
     * execute_app_id falls back to 0.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id")
        val id: Long = 0L,
        @Json(name = "task_detail")
        val detail: TaskAddItem,
        @Json(name = "execute_app_id")
        val executeAppId: Long = 0L,
        @Json(name = "confirm")
        val confirm: Boolean? = null,
    ) : AppstoreAddTaskV2Dto() {


        @JsonClass(generateAdapter = true)
        data class TaskAddItem(
            @Json(name = "resource_ids")
            val resourceIds: List<String> = emptyList(),
            @Json(name = "input_nodes")
            val inputNodes: Map<String, String> = emptyMap(),
            @Json(name = "number_of_images")
            val numberOfImages: Int = 1,
            @Json(name = "number_type")
            val typeNumber: Int = 0,
            @Json(name = "fake")
            val fake: Boolean = false,
            @Json(name = "pre_task_id")
            val preTaskId: String = "",
            @Json(name = "pre_parent_task_id")
            val preParentTaskId: String = "",
            @Json(name = "is_retry")
            val isRetry: Boolean = false,
        )
    }

    /**
     * Every field is nullable; an absent task_id_list decodes as an empty list, but an explicit
     * null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "parent_task_id") val parentTaskId: String? = null,
        @Json(name = "task_id") val taskId: String? = null,
        @Json(name = "task_id_list") val listTaskId: List<String>? = emptyList()
    ) : AppstoreAddTaskV2Dto()
}
