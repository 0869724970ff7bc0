/*
 * Moshi model for page_info, carrying the server's total_count as a Long.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAvatarPageInfo(
    @Json(name = "total_count") val totalCount: Long
)
