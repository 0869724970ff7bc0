/*
 * Holds pagination data mapped by Moshi from snake_case JSON keys: the current page, page size,
 * total item count and total page count.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any key missing from the JSON takes its default: page 1, size 21, zero totals.
 */
@JsonClass(generateAdapter = true)
data class EditorPageInfo(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "size") val size: Int =21,
    @Json(name = "total_count") val totalCount: Int = 0,
    @Json(name = "total_page") val totalPage: Int = 0
)
