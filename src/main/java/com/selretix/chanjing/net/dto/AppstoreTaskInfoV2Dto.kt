/*
 * Carries the list of task ids for the V2 task-info request, written by Moshi as the "task_ids"
 * array.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AppstoreTaskInfoV2Dto {

    /**
     * With no ids given, the default still sends an empty array rather than omitting the key.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "task_ids") val taskIds: List<String> = emptyList(),
    ) : AppstoreTaskInfoV2Dto()
}
