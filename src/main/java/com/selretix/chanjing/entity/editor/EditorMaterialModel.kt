package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A sticker picture of the editor's material list. */
@JsonClass(generateAdapter = true)
data class EditorMaterialModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "categories") val categories: List<EditorCategoryModel> = emptyList(),
)
