/*
 * Requests the background category list with an empty JSON body and emits the one typed response
 * into the calling flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<BGCategoryListData>>.loadBgCategory() {
    val request: HttpRequestImpl = HttpManager.newRequest("/bg/category")
    request.jsonBody(
        JSONObject()
    )
    // Only DataResponse is checked at runtime by this cast; the payload type BGCategoryListData is
    // not verified until its fields are used.
    @Suppress("UNCHECKED_CAST")
    val response = request.execute(
        DataResponse::class.java,
        BGCategoryListData::class.java,
        Any::class.java
    ) as DataResponse<BGCategoryListData>
    this.emit(response)
}
