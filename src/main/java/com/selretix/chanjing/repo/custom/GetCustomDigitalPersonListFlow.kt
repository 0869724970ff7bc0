/*
 * Requests one page of custom digital persons, building a POST body from the page, the page size
 * and optional filters, then emits the parsed list response once.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 自定义真人列表
 * path: /custom_dp/list
 * method: post
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<DataResponse<CustomDigitalPersonListData>>.getCustomDigitalPersonListFlow(
    isNormal: Boolean,
    type: Int,
    page: Int,
    pageSize: Int,
) {
    // getOrThrow rethrows any failure caught by runCatching, including one from emit, so callers
    // still see the exception.
    runCatching {
        val json = JSONObject()
        json.put("page", page)
        json.put("page_size", pageSize)
        // Adds status only when isNormal is true; false leaves the key out.
        if (isNormal) json.put("status", "normal")
        // With type -1 the body has no person_type key; any other value, for example 3, is sent as
        // person_type 3.
        if (type != -1) json.put("person_type", type)
        val request = HttpManager.createRequest("/custom_dp/list")
        request.post(json)
        val result = request.fetchParsed<DataResponse<CustomDigitalPersonListData>>(
            DataResponse::class.java,
            CustomDigitalPersonListData::class.java,
            Any::class.java,
        )
        emit(result)
    }.getOrThrow()
}
