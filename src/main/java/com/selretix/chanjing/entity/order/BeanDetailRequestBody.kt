/*
 * Paging request that defaults to page 1 with 21 entries; type and dimension have no @Json name,
 * so their JSON keys are the property names.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeanDetailRequestBody(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "page_size")
    val pageSize: Int = 21,
    val type: String = "",
    val dimension: String = "",
)
