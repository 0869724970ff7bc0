/*
 * Carries paging data that Moshi reads from JSON.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys give page 1, size 21 and zero totals.
 */
@JsonClass(generateAdapter = true)
data class PageInfo(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "size")
    val size: Int = 21,
    @Json(name = "total_count")
    val totalCount: Int = 0,
    @Json(name = "total_page")
    val totalPage: Int = 0
)
