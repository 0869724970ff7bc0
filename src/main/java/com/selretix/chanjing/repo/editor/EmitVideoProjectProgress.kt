/*
 * Requests one video project task's progress by task id and emits the parsed response into the
 * calling flow. A debug log is written first, and any failure is rethrown to the collector.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import timber.log.Timber

/**
 * Requests the progress of a video project task and emits the response.
 */
suspend fun FlowCollector<DataResponse<ProjectVideoProjectProgressData>>.emitVideoProjectProgress(
    request: ProjectVideoProjectProgressRequest
) {
    // Timber applies this tag only to the next log call, which is the debug line below.
    Timber.tag("getVideoProjectProgress")
    Timber.d("getVideoProjectProgress")
    // Failures in this block, including from emit, are caught and then rethrown unchanged by
    // onFailure.
    runCatching {
        val params = JSONObject()
        params.put("task_id", request.taskId)
        val client =
            HttpManager.createRequest(
                "/project/video/project_progress"
            )
        client.setBody(params)
        val response = client.fetchParameterized<DataResponse<ProjectVideoProjectProgressData>>(
            DataResponse::class.java,
            ProjectVideoProjectProgressData::class.java,
            Any::class.java
        )
        emit(response)
    }.onFailure { throw it }
}
