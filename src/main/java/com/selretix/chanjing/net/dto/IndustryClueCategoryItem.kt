package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** ip_completed_film/industry_clue_category: one industry, with its sub-industries (sub or children). */
@JsonClass(generateAdapter = true)
data class IndustryClueCategoryItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "sub") val sub: List<IndustryClueCategoryItem>? = null,
    @Json(name = "children") val children: List<IndustryClueCategoryItem>? = null,
)
