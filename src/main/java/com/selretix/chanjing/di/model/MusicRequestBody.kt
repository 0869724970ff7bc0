/*
 * Moshi body for a paged music query filtered by category strings; by default it asks for page 1
 * with page_size 21.
 */
package com.selretix.chanjing.di.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicRequestBody(
    @Json(name = "categories") val categories: List<String> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "page_size") val pageSize: Int = 21
)
