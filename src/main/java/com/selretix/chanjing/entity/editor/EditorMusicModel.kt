package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A background music item of the editor's music list. */
@JsonClass(generateAdapter = true)
data class EditorMusicModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "categories") val categories: List<EditorCategoryModel> = emptyList(),
)
