/*
 * Paged music query body; by default it asks for page 1, 21 items, with no category filter.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicListRequest(
    @Json(name = "categories") val categories: List<String> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "page_size") val pageSize: Int = 21,
)
