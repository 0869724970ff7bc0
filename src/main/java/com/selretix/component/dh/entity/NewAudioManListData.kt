/*
 * Moshi-parsed page of NewEditorAudioManModel items along with its PageInfo.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing list becomes empty, and a missing page_info becomes a default PageInfo.
 */
@JsonClass(generateAdapter = true)
data class NewAudioManListData(
    @Json(name = "list") val list: List<NewEditorAudioManModel> = emptyList(),
    @Json(name = "page_info") val pageInfo: PageInfo? = PageInfo()
)
