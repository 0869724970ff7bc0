/*
 * Queries the state of an audio task by its task id and emits the parsed DataResponse once. Unlike
 * the other requests, this one passes an explicit authorization value to
 * HttpManager.createRequest.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

private suspend fun FlowCollector<DataResponse<WorkspaceAudioTaskStateResponse>>.getAudioTaskState(
    authorization: String,
    request: WorkspaceAudioTaskStateRequest
) {
    val json = JSONObject()
    // Only taskId is sent, under the key "task_id".
    json.put("task_id", request.taskId)

    val httpRequest = HttpManager.createRequest("/workspace/audio_task/state", authorization = authorization)
    httpRequest.post(json)
    // DataResponse is parameterized with WorkspaceAudioTaskStateResponse as its data type; the
    // third type argument is Any.
    val response = httpRequest.fetch<DataResponse<WorkspaceAudioTaskStateResponse>>(
        DataResponse::class.java,
        WorkspaceAudioTaskStateResponse::class.java,
        Any::class.java
    )

    emit(response)
}
