/*
 * A figure's type and optional preview video URL, read by Moshi from snake_case JSON.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAvatarFigure(
    val type: String = "",
    @Json(name = "preview_video_url")
    val previewVideoUrl: String? = null,
)
