/*
 * Turns a MaterialListRequest into a JSON body, posts it to the material list endpoint and emits
 * the parsed DataResponse of MaterialListData once, unchanged.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.MaterialListData
import com.selretix.chanjing.entity.editor.MaterialListRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取素材列表仓库实现
 *
 * @param requestData 素材列表请求参数，包含分类、页码和分页信息
 * @return 无，通过[invoke]发射素材列表数据
 */
internal suspend fun EditorRepositoryGetMaterialList2(
    requestData: MaterialListRequest,
    invoke: FlowCollector<DataResponse<MaterialListData>>,
) {
    // The value is named like the class it shadows; the post call below sends this instance.
    val JSONObject = JSONObject().apply {
        put("categories", JSONArray().apply {
            // Categories keep their list order, and an empty list still sends an empty array.
            requestData.categories.forEach { put(it) }
        })
        put("page", requestData.page)
        // The key is sent as snake_case page_size; page 2 with pageSize 20 gives
        // "page":2,"page_size":20.
        put("page_size", requestData.pageSize)
    }
    invoke.emit(
        HttpManager.instance
            .createRequest("/material/list")
            .apply { post(JSONObject) }
            .parseResponse<DataResponse<MaterialListData>>(
                DataResponse::class.java,
                MaterialListData::class.java,
                Any::class.java
            ))
}
