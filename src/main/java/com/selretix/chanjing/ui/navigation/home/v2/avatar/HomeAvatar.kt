/*
 * Models one avatar entry from the list response, with Moshi reading the snake_case JSON fields,
 * and derives display values from it. The cover comes from the picture URL, or from the plain URL
 * unless that looks like a video. The preview video tries newVideo, then typed figures, then any
 * figure, then a video-like URL. The identity strings combine these values, so they differ
 * whenever the cover or the preview changes.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URI

@JsonClass(generateAdapter = true)
data class HomeAvatar(
    val id: String = "",
    @Json(name = "person_id")
    val personId: String = "",
    val status: Int = 0,
    @Json(name = "is_effect")
    val isEffect: Int = 0,
    @Json(name = "is_open")
    val isOpen: Int = 0,
    val progress: Int = 0,
    @Json(name = "pic_url")
    val picUrl: String? = null,
    val url: String? = null,
    @Json(name = "new_video")
    val newVideo: String? = null,
    val figures: List<HomeAvatarFigure>? = null,
) {
    /**
     * True only for status 2 with both flags equal to 1.
     */
    val available: Boolean
        get() = status == 2 && isEffect == 1 && isOpen == 1

    val cover: String?
        get() = picUrl.toValidHttpUrl()
            ?: url.toValidHttpUrl()?.takeUnless {
                // The extension is read from the URI path, so a query string after .mp4 still
                // counts as video.
                URI(it).path.orEmpty().substringAfterLast('.', "").lowercase() in setOf("mp4", "mov", "m4v", "webm")
            }

    val coverIdentity: String
        get() = "$id|${cover ?: previewVideo.orEmpty()}"

    val mediaIdentity: String
        get() = "$coverIdentity|${previewVideo.orEmpty()}"

    /**
     * Falls back from id to personId to url when blank; all blank yields an empty string.
     */
    val paginationIdentity: String
        get() = id.ifBlank { personId.ifBlank { url.orEmpty() } }

    val previewVideo: String?
        get() = newVideo.toValidHttpUrl()
            ?: listOf("whole_body", "sit_body", "circle_view").firstNotNullOfOrNull { type ->
                figures.orEmpty()
                    .asSequence()
                    .filter { it.type == type }
                    .mapNotNull { it.previewVideoUrl.toValidHttpUrl() }
                    .firstOrNull()
            }
            ?: figures.orEmpty().firstNotNullOfOrNull { it.previewVideoUrl.toValidHttpUrl() }
            ?: url.toValidHttpUrl()?.takeIf {
                URI(it).path.orEmpty().substringAfterLast('.', "").lowercase() in setOf("mp4", "mov", "m4v", "webm")
            }
}
