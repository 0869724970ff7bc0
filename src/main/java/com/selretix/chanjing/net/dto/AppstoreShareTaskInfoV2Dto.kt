package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** app_store/app/share/task_info_v4: the tasks of the given ids, as a list under "list". */
sealed class AppstoreShareTaskInfoV2Dto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "task_ids") val taskIds: List<String> = emptyList(),
    ) : AppstoreShareTaskInfoV2Dto()

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<AppstoreFindTaskV2Dto.Response.TaskItem>? = emptyList(),
    ) : AppstoreShareTaskInfoV2Dto()
}
