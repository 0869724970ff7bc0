/*
 * Moshi model for page_info; total stays null when the server omits it.
 */
package com.selretix.chanjing.ui.navigation.home.v2.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTemplatePageInfo(
    @Json(name = "total")
    val total: Int? = null,
)
