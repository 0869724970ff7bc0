/*
 * Fetches one custom digital person's detail by POSTing its id, parses the reply into a
 * DataResponse whose data is a CustomDigitalPersonItem, and emits it once.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 自定义真人详情
 * path: /custom_dp/detail
 * method: post
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<DataResponse<CustomDigitalPersonItem>>.getCustomDigitalPersonDetailFlow(id: String) {
    val json = JSONObject()
    json.put("id", id)
    val request = HttpManager.createRequest("/custom_dp/detail")
    request.post(json)
    // The second class argument matches the item type in the flow's
    // DataResponse<CustomDigitalPersonItem>.
    val result = request.fetchParsed<DataResponse<CustomDigitalPersonItem>>(
        DataResponse::class.java,
        CustomDigitalPersonItem::class.java,
        Any::class.java,
    )
    emit(result)
}
