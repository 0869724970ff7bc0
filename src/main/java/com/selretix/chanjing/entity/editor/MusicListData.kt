/*
 * One page of music results, the items plus paging info, decoded by Moshi's generated adapter.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicListData(
    @Json(name = "list") val list: List<EditorMusicModel> = emptyList(),
    @Json(name = "page_info") val pageInfo: EditorPageInfo? = EditorPageInfo(),
)
