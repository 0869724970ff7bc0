/*
 * Paging metadata for HotTextPageData. Absent keys default to page 1, size 1000 and zero for both
 * totals.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextPageInfo(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "size") val size: Int = 1000,
    @Json(name = "total_count") val totalCount: Int = 0,
    @Json(name = "total_page") val totalPage: Int = 0,
)
