/*
 * Holds paging metadata that Moshi decodes from snake_case JSON keys such as total_count.
 */
package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys keep the defaults, while explicit JSON nulls stay null.
 */
@JsonClass(generateAdapter = true)
data class PageInfo(

    @Json(name = "page")
    val page: Int? = 1,

    @Json(name = "size")
    val size: Int? = 20,

    @Json(name = "total_count")
    val totalCount: Int? = 0,

    @Json(name = "total_page")
    val totalPage: Int? = 0,
)
