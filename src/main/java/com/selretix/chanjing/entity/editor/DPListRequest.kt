/*
 * Paged list query sent with snake_case keys.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults request page 1 with 50 items, an empty category list, and onlyCollected false.
 */
@JsonClass(generateAdapter = true)
data class DPListRequest(
    @Json(name = "categories")
    val categories: List<String> = listOf(),
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "only_collected")
    val onlyCollected:Boolean = false,
    @Json(name = "page_size")
    val pageSize:Int = 50,
)
