/*
 * Fetches one project's detail and emits the parsed response into the calling flow. The JSON body
 * carries only the id, and errors from the request propagate uncaught to the flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Requests the project detail for the given id and emits the response.
 */
suspend fun FlowCollector<DataResponse<ProjectDetailData>>.emitProjectDetail(request: ProjectDetailRequest) {
    val params = JSONObject()
    params.put("id", request.id)
    val client =
        HttpManager.createRequest("/project/mobile/detail")
    client.setBody(params)
    // One value is emitted, and only after this call returns; if it throws, nothing is emitted.
    val response = client.fetchParameterized<DataResponse<ProjectDetailData>>(
        DataResponse::class.java,
        ProjectDetailData::class.java,
        Any::class.java
    )
    emit(response)
}
