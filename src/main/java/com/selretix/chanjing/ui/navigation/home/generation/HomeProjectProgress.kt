/*
 * Holds a project's generation state decoded by Moshi; missing keys fall back to zero or an empty
 * string.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeProjectProgress(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover_url") val coverUrl: String = "",
    @Json(name = "video_url") val videoUrl: String = "",
    @Json(name = "violation_status") val violationStatus: Int? = null,
    @Json(name = "msg") val msg: String = ""
)
