/*
 * Moshi model for one avatar page; an absent list decodes as empty, but page_info must be present.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAvatarPage(
    val list: List<HomeAvatar> = emptyList(),
    @Json(name = "page_info") val pageInfo: HomeAvatarPageInfo
)
