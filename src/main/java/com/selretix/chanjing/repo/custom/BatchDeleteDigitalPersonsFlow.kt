/*
 * Deletes several custom digital persons in one POST, with their ids in a JSON array, then emits
 * the parsed BaseResponse once; any exception from the request leaves this function.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<BaseResponse>.batchDeleteDigitalPersonsFlow(ids: List<String>) {
    val json = JSONObject()
    val arr = JSONArray()
    // Keeps the order of the ids; an empty list sends an empty ids array.
    ids.forEach { arr.put(it) }
    json.put("ids", arr)
    val request = HttpManager.createRequest("/custom_dp/batch_delete")
    request.post(json)
    val result = request.fetchParsed<BaseResponse>(BaseResponse::class.java, Any::class.java, Any::class.java)
    emit(result)
}
