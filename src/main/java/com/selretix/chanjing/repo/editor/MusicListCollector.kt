/*
 * Requests one page of music for the given categories by posting a JSON body to the list endpoint,
 * then emits the typed reply once.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.MusicListData
import com.selretix.chanjing.entity.editor.MusicListRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

/**
 * 音乐列表收集器
 */
internal suspend fun FlowCollector<DataResponse<MusicListData>>.collectMusicList(
    request: MusicListRequest
) {
    val url = "/music/list"
    val json = JSONObject().apply {
        // Categories are copied one by one into a JSON array, so an empty list sends "categories":
        // [] rather than leaving the key out.
        val categories = JSONArray()
        for (item in request.categories) {
            categories.put(item)
        }
        put("categories", categories)
        put("page", request.page)
        put("page_size", request.pageSize)
    }
    val httpRequest = HttpManager.instance.createRequest(url)
    httpRequest.post2(json)
    val response: DataResponse<MusicListData> = httpRequest.fetchParameterized(
        DataResponse::class.java,
        MusicListData::class.java,
        Any::class.java
    )
    emit(response)
}
