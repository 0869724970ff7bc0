/*
 * Moshi request body for one avatar list call; page_size is sent as 100 unless a caller passes
 * another value.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAvatarRequest(
    val type: String,
    val page: Int,
    @Json(name = "page_size") val pageSize: Int = 100
)
