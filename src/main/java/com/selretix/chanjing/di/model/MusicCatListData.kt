/*
 * Moshi model whose "list" field holds editor categories; an absent key decodes to an empty list.
 */
package com.selretix.chanjing.di.model

import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicCatListData(
    @Json(name = "list") val list: List<EditorCategoryModel> = emptyList()
)
