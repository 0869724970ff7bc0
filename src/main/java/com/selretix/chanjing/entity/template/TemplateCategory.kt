package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One template category; its id filters the template list.
 */
@JsonClass(generateAdapter = true)
data class TemplateCategory(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
)
