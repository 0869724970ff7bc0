/*
 * Requests one page of the team space's digital persons with a POST body of page, page_size and an
 * optional status, then emits the parsed list response once.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 团队自定义真人列表
 * path: /enterprise/teamspace/dp_list
 * method: post
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<DataResponse<CustomDigitalPersonListData>>.getTeamDigitalPersonListFlow(
    isNormal: Boolean,
    page: Int,
    pageSize: Int,
) {
    val json = JSONObject()
    json.put("page", page)
    json.put("page_size", pageSize)
    // When isNormal is false, no status key is sent, so page 1 with size 20 sends only those two
    // fields.
    if (isNormal) json.put("status", "normal")
    val request = HttpManager.createRequest("/enterprise/teamspace/dp_list")
    request.post(json)
    val result = request.fetchParsed<DataResponse<CustomDigitalPersonListData>>(
        DataResponse::class.java,
        CustomDigitalPersonListData::class.java,
        Any::class.java,
    )
    emit(result)
}
