/*
 * Requests one page of video projects filtered by status and source, emits the parsed response
 * once into the calling flow, and lets request errors propagate.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoProjectListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

/**
 * Requests a page of video projects and emits the response.
 */
suspend fun FlowCollector<DataResponse<VideoProjectListData>>.emitVideoProjects(
    page: Int,
    pageSize: Int,
    status: Int,
    source: List<String>,
    excludeIpMontage: Boolean
) {
    val params = JSONObject()
    // page and page_size are sent as given, with no range check.
    params.put("page", page)
    params.put("page_size", pageSize)
    params.put("status", status)
    // The list becomes a JSON array, so an empty list is sent as an empty array rather than
    // omitted.
    params.put("source", JSONArray(source))
    params.put("exclude_ip_montage", excludeIpMontage)
    val client =
        HttpManager.createRequest("/project/mobile/list")
    client.setBody(params)
    val response = client.fetchParameterized<DataResponse<VideoProjectListData>>(
        DataResponse::class.java,
        VideoProjectListData::class.java,
        Any::class.java
    )
    emit(response)
}
