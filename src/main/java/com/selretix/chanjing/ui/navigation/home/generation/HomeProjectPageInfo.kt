/*
 * Carries the total_page count read by Moshi, defaulting to 0 when the key is absent.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeProjectPageInfo(
    @Json(name = "total_page") val totalPage: Int = 0
)
