package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 素材列表响应数据
 */
@JsonClass(generateAdapter = true)
data class MaterialListData(
    @Json(name = "list") val list: List<EditorMaterialModel> = emptyList(),
    @Json(name = "page_info") val pageInfo: EditorPageInfo? = EditorPageInfo(),
)
