/*
 * Posts an empty JSON object to the font list endpoint and emits the parsed DataResponse of
 * FontListData into the collector once, without reshaping it.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.FontListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 获取字体列表仓库实现
 *
 * @return 无，通过Flow发射字体列表
 */
internal suspend fun EditorRepositoryGetFontList2(
    invoke: FlowCollector<DataResponse<FontListData>>,
) {
    // A failed request or parse throws before emit, so nothing is emitted for that call.
    invoke.emit(
        HttpManager.instance
            .createRequest("/font/list")
            .apply { post(JSONObject()) }
            .parseResponse<DataResponse<FontListData>>(
                DataResponse::class.java,
                FontListData::class.java,
                Any::class.java
            ))
}
