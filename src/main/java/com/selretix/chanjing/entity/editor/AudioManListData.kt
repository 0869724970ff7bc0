/*
 * Wraps one page of EditorAudioManModel entries; pageInfo defaults when absent, but an explicit
 * JSON null keeps it null.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioManListData(
    @Json(name = "list") val list: List<EditorAudioManModel> = emptyList(),
    @Json(name = "page_info") val pageInfo: EditorPageInfo? = EditorPageInfo()
)
