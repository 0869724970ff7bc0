package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data of /font/list. A missing list decodes as empty.
 */
@JsonClass(generateAdapter = true)
data class FontListData(
    @Json(name = "list") val list: List<EditorFontModel> = emptyList(),
)
