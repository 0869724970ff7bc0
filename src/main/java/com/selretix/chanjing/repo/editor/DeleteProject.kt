/*
 * Posts a project id plus a list of ids to the delete endpoint and emits the parsed BaseResponse
 * once.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

private suspend fun FlowCollector<BaseResponse>.deleteProject(
    id: String,
    ids: List<String>,
) {
    val json = JSONObject()
    json.put("id", id)
    val jsonArray = JSONArray()
    // Ids are copied in list order; an empty list still sends an empty "ids" array.
    ids.forEach {
        jsonArray.put(it)
    }
    json.put("ids", jsonArray)

    val httpRequest = HttpManager.createRequest("/project/delete")
    httpRequest.post(json)
    // The raw class and two type arguments are given to fetch because generic types are erased.
    val response = httpRequest.fetch<BaseResponse>(BaseResponse::class.java, Any::class.java, Any::class.java)

    emit(response)
}
