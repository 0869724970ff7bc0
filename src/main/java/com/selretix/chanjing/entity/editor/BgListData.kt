/*
 * Decodes one page of EditorBgModel entries; an absent page_info becomes a default EditorPageInfo,
 * while an explicit null stays null.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgListData(
    @Json(name = "list") val list: List<EditorBgModel> = emptyList(),
    @Json(name = "page_info") val pageInfo: EditorPageInfo? = EditorPageInfo()
)
