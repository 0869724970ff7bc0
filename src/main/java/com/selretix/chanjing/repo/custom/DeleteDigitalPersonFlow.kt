/*
 * Deletes one custom digital person by sending its id as GET parameters and emitting the parsed
 * BaseResponse once; exceptions from the request are not caught here.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 删除自定义真人
 * path: /custom_dp/delete
 * method: get
 * return: BaseResponse
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<BaseResponse>.deleteDigitalPersonFlow(id: String) {
    val json = JSONObject()
    json.put("id", id)
    val request = HttpManager.createRequest("/custom_dp/delete")
    request.get(json)
    val result = request.fetchParsed<BaseResponse>(BaseResponse::class.java, Any::class.java, Any::class.java)
    emit(result)
}
