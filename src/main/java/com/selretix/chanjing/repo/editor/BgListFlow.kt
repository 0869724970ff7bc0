/*
 * Turns a BgListRequest into a paged JSON query for the background list, posts it, and emits the
 * typed response into the calling flow. All request fields are copied into JSON before the HTTP
 * request is built.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BgListData
import com.selretix.chanjing.entity.editor.BgListRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<BgListData>>.loadBgList(
    request: BgListRequest,
) {
    val body = request.let {
        // Categories are copied one at a time into a JSONArray so they serialize as a JSON array;
        // an empty list sends an empty array.
        val categories = JSONArray()
        it.categories.forEach { category ->
            categories.put(category)
        }
        // The keys are fixed snake_case strings, so pageSize goes out as page_size.
        JSONObject()
            .put("direction", it.direction)
            .put("categories", categories)
            .put("page", it.page)
            .put("page_size", it.pageSize)
    }
    val httpRequest: HttpRequestImpl = HttpManager.newRequest("/bg/list")
    httpRequest.jsonBody(body)
    @Suppress("UNCHECKED_CAST")
    val response = httpRequest.execute(
        DataResponse::class.java,
        BgListData::class.java,
        Any::class.java
    ) as DataResponse<BgListData>
    this.emit(response)
}
