/*
 * Moshi wrapper for the tag-list reply; an absent list decodes as empty.
 */
package com.selretix.chanjing.ui.navigation.home.v2.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTemplateTags(
    @Json(name = "list")
    val list: List<HomeTemplateTag>? = emptyList(),
)
