/*
 * Moshi-decoded page of templates; page_info may be missing, so pageInfo is nullable.
 */
package com.selretix.chanjing.entity.template

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateListData(
    @Json(name = "list") val list: List<Template>,
    @Json(name = "page_info") val pageInfo: PageInfo?
)
