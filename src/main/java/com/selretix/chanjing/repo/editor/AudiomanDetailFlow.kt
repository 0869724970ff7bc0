/*
 * Posts an id to the audioman detail endpoint and emits the one typed response into the calling
 * flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudiomanDetailData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<AudiomanDetailData>>.loadAudiomanDetail(
    id: String,
) {
    val params = JSONObject()
        .put("id", id)
    val request: HttpRequestImpl = HttpManager.newRequest("/audioman/detail")
    request.jsonParams(params)
    // The cast is unchecked because generics are erased: at runtime only the DataResponse class is
    // checked, so a wrong payload type shows up later, where the data is read.
    @Suppress("UNCHECKED_CAST")
    val response = request.execute(
        DataResponse::class.java,
        AudiomanDetailData::class.java,
        Any::class.java
    ) as DataResponse<AudiomanDetailData>
    this.emit(response)
}
