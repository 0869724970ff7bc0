/*
 * Template list request; page and pageSize are required, direction defaults to vertical, and
 * categories to null.
 */
package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json

data class TemplateListParams(
    @Json(name = "categories") val categories: List<String>? = null,
    @Json(name = "direction") val direction: String = "vertical",
    @Json(name = "page") val page: Int,
    @Json(name = "page_size") val pageSize: Int
)
