package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What /template/category returns: the template categories (a missing "list" reads as null).
 */
@JsonClass(generateAdapter = true)
data class TemplateCategoryData(
    @Json(name = "list") val list: List<TemplateCategory>? = null,
)
