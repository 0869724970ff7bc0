/*
 * Builds a paged dp list query from a DPListRequest, marks the request as a dp request, posts it,
 * and emits the typed response into the calling flow. Unlike the background list, no direction
 * field is sent.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.DPListRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<DPListData>>.loadDpList(
    request: DPListRequest,
) {
    val body = request.let {
        // Each category is put into a JSONArray so the list serializes as a JSON array; an empty
        // list yields [].
        val categories = JSONArray()
        it.categories.forEach { category ->
            categories.put(category)
        }
        JSONObject()
            .put("categories", categories)
            .put("page", it.page)
            .put("page_size", it.pageSize)
    }
    val httpRequest: HttpRequestImpl = HttpManager.newRequest("/dp/list")
    httpRequest.dpRequest = true
    httpRequest.jsonBody(body)
    @Suppress("UNCHECKED_CAST")
    val response = httpRequest.execute(
        DataResponse::class.java,
        DPListData::class.java,
        Any::class.java
    ) as DataResponse<DPListData>
    this.emit(response)
}
