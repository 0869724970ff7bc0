/*
 * Requests the dp category list with an empty JSON body and the dp flag set, then emits the one
 * typed response into the calling flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<BGCategoryListData>>.loadDpCategory() {
    val request: HttpRequestImpl = HttpManager.newRequest("/dp/category")
    // Set before execute so the flag is in place when the request runs; the response reuses the
    // background category type.
    request.dpRequest = true
    request.jsonBody(
        JSONObject()
    )
    @Suppress("UNCHECKED_CAST")
    val response = request.execute(
        DataResponse::class.java,
        BGCategoryListData::class.java,
        Any::class.java
    ) as DataResponse<BGCategoryListData>
    this.emit(response)
}
