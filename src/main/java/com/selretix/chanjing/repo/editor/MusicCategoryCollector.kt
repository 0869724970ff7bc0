/*
 * Fetches music categories by posting a JSON object to the category endpoint and emits the typed
 * reply once; errors propagate to whoever collects the flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 音乐分类收集器
 */
internal suspend fun FlowCollector<DataResponse<BGCategoryListData>>.collectMusicCategory() {
    val url = "/music/category"
    // An empty object still goes as the request body.
    val json = JSONObject()
    val request = HttpManager.instance.createRequest(url)
    request.post2(json)
    val response: DataResponse<BGCategoryListData> = request.fetchParameterized(
        DataResponse::class.java,
        BGCategoryListData::class.java,
        Any::class.java
    )
    emit(response)
}
