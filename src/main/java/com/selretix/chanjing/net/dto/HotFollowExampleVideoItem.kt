package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One example video of the hot-follow entry (ip_completed_film/app/example_video); contentUrl is the
 * video itself.
 */
@JsonClass(generateAdapter = true)
data class HotFollowExampleVideoItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "cover_url") val coverUrl: String = "",
    @Json(name = "content_url") val contentUrl: String = "",
) {
    val resolvedVideoUrl: String
        get() = contentUrl.trim()

    val videoId: String
        get() = id?.trim().orEmpty()

    fun hasVideo(): Boolean = resolvedVideoUrl.isNotBlank()

    /** Items with the same id (or, without one, the same video) are the same example. */
    fun stableKey(): String = videoId.ifEmpty { resolvedVideoUrl }
}
