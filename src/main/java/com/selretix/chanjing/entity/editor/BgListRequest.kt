/*
 * Moshi-serialized query for one list page; unless overridden, it sends direction "vertical", no
 * categories, and page 1 with a size of 21.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgListRequest(
    @Json(name = "direction") val direction: String = "vertical",
    @Json(name = "categories") val categories: List<String> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "page_size") val pageSize: Int = 21
)
