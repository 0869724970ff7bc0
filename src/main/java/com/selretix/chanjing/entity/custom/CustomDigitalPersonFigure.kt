/*
 * Holds one digital-person figure read from JSON, with snake_case keys mapped to properties
 * through Moshi's Json names. Its helpers pick the cover or preview video to show based on a
 * matting flag: matting uses the transparent variants, otherwise the plain url and preview video
 * are used. A blank link comes back as null, so callers can tell when nothing usable exists. The
 * editor gets its own model copied from these fields.
 */
package com.selretix.chanjing.entity.custom

import com.selretix.chanjing.entity.editor.EditorFigureModel
import com.squareup.moshi.Json

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class CustomDigitalPersonFigure(
    val id: String = "",
    @Json(name = "pic_path")
    val picPath: String = "",
    @Json(name = "webp_path")
    val webpPath: String = "",
    val type: String = "",
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val order: Int = 0,
    val status: Int = 0,
    @Json(name = "origin_video_duration")
    val originVideoDuration: Double = 0.0,
    @Json(name = "preview_video_url")
    val previewVideoUrl: String = "",
    @Json(name = "origin_video_url")
    val originVideoUrl: String? = null,
    @Json(name = "transparent_video_url")
    val transparentVideoUrl: String? = null,
    @Json(name = "transparent_cover_url")
    val transparentCoverUrl: String? = null,
    @Json(name = "transparent_preview_video_url")
    val transparentPreviewUrl: String? = null
) {

    /**
     * Gives no fallback across branches: matting with a blank transparentCoverUrl returns null
     * even when url is set.
     */
    fun coverUrlForMatting(matting: Boolean): String? =
        if (matting) {
            transparentCoverUrl?.takeIf { it.isNotBlank() }
        } else {
            url.takeIf { it.isNotBlank() }
        }

    /** 预览视频，为空白时回退 [url]。 */
    fun getItemPreviewVideoUrl(): String = previewVideoUrl.ifBlank { url }

    /**
     * Unlike getItemPreviewVideoUrl, this never falls back to url, so previewVideoUrl "" with
     * matting false gives null.
     */
    fun previewVideoForMatting(matting: Boolean): String? =
        if (matting) {
            transparentVideoUrl?.takeIf { it.isNotBlank() }
        } else {
            previewVideoUrl.takeIf { it.isNotBlank() }
        }

    fun toEditorFigureModel(): EditorFigureModel =
        EditorFigureModel(
            id = id,
            url = url,
            type = type,
            width = width,
            height = height,
            order = order,
            status = status,
            picPath = picPath,
            webpPath = webpPath,
            previewVideoUrl = previewVideoUrl,
            originVideoDuration = originVideoDuration,
            transparentVideoUrl = transparentVideoUrl,
            transparentCoverUrl = transparentCoverUrl,
            transparentPreviewUrl = transparentPreviewUrl
        )
}
