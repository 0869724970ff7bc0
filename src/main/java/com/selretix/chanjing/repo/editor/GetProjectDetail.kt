/*
 * Fetches a project's detail by id and emits only the unwrapped data, not the DataResponse
 * envelope.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

private suspend fun FlowCollector<ProjectDetailData>.getProjectDetail(projectId: String) {
    val json = JSONObject()
    json.put("id", projectId)

    val httpRequest = HttpManager.createRequest("/project/mobile/detail")
    httpRequest.post(json)
    val response = httpRequest.fetch<DataResponse<ProjectDetailData>>(
        DataResponse::class.java,
        ProjectDetailData::class.java,
        Any::class.java
    )

    // When data is null nothing is emitted, so the flow completes without a value instead of
    // failing.
    response.data?.let { emit(it) }
}
