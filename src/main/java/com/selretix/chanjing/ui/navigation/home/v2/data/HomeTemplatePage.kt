/*
 * Moshi model for one page of the template list: its items and paging info. An absent list decodes
 * as empty and an absent page_info as null.
 */
package com.selretix.chanjing.ui.navigation.home.v2.data

import com.selretix.chanjing.net.dto.AiCommunityList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTemplatePage(
    @Json(name = "list")
    val list: List<AiCommunityList.Response.Item>? = emptyList(),
    @Json(name = "page_info")
    val pageInfo: HomeTemplatePageInfo? = null,
)
