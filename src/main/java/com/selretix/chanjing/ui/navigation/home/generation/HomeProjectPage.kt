/*
 * Models one page of projects decoded by Moshi from the keys list and page_info; a missing list
 * decodes as empty.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.entity.project.VideoProject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeProjectPage(
    @Json(name = "list") val list: List<VideoProject> = emptyList(),
    @Json(name = "page_info") val pageInfo: HomeProjectPageInfo? = null
)
