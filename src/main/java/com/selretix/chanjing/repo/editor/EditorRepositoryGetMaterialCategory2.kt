/*
 * Posts an empty JSON object to the material category endpoint, with no request parameters, and
 * emits the parsed DataResponse of BGCategoryListData once, as parsed.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 获取素材分类仓库实现
 *
 * @return 无，通过Flow发射素材分类列表
 */
internal suspend fun EditorRepositoryGetMaterialCategory2(
    invoke: FlowCollector<DataResponse<BGCategoryListData>>,
) {
    // The wrapper class, the payload class and Any are passed to parseResponse; a failing request
    // or parse throws before the emit.
    invoke.emit(
        HttpManager.instance
            .createRequest("/material/category")
            .apply { post(JSONObject()) }
            .parseResponse<DataResponse<BGCategoryListData>>(
                DataResponse::class.java,
                BGCategoryListData::class.java,
                Any::class.java
            ))
}
