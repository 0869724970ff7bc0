/*
 * Resets a custom digital person's latest audio by POSTing the id under the person_id key, then
 * emits the reply as a DataResponse with String data.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 重置自定义真人最近音频
 * path: /custom_dp/reset_lately_audio
 * method: post
 */
suspend fun FlowCollector<DataResponse<String>>.restCustomDigitalPersonDetailFlow(
    id: String,
) {
    val json = JSONObject()
    json.put("person_id", id)
    val request = HttpManager.createRequest("/custom_dp/reset_lately_audio")
    request.post(json)
    // Uses fetchData, which takes only the wrapper class and the String data class.
    val result = request.fetchData<DataResponse<String>>(DataResponse::class.java, String::class.java)
    emit(result)
}
