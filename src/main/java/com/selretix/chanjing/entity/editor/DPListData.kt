/*
 * Decoded page of EditorDPModel entries; when keys are absent, list becomes empty and pageInfo
 * null.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DPListData(
    @Json(name = "list")
    val list: List<EditorDPModel> = listOf(),
    @Json(name = "page_info")
    val pageInfo: EditorPageInfo? = null
)
