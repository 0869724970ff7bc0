/*
 * Maps a figure record from JSON through Moshi, using the snake_case keys named in each @Json
 * annotation, and picks which cover or video URL to show. The two matting functions return null
 * when the chosen field is missing or blank and never fall back to another field. The two
 * properties do fall back along a chain that ends at url, so they return an empty string only when
 * every field in the chain is blank.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, and since every parameter has a default, keys absent from the
 * JSON keep these defaults.
 */
@JsonClass(generateAdapter = true)
data class EditorFigureModel(
    @Json(name = "id") var id: String = "",
    @Json(name = "cover") var cover: String? = null,
    @Json(name = "pic_path") var picPath: String = "",
    @Json(name = "webp_path") var webpPath: String = "",
    @Json(name = "type") var type: String = "",
    @Json(name = "url") var url: String = "",
    @Json(name = "width") var width: Int = 0,
    @Json(name = "height") var height: Int = 0,
    @Json(name = "order") var order: Int = 0,
    @Json(name = "status") var status: Int = 0,
    @Json(name = "origin_video_duration") var originVideoDuration: Double = 0.0,
    @Json(name = "preview_video_url") var previewVideoUrl: String = "",
    /** 唇形预览视频 */
    @Json(name = "preview_lip_url") var previewLipUrl: String = "",
    @Json(name = "transparent_video_url") val transparentVideoUrl: String? = null,
    @Json(name = "transparent_cover_url") val transparentCoverUrl: String? = null,
    @Json(name = "transparent_preview_video_url") val transparentPreviewUrl: String? = null,
) {
    /** 封面：绿幕模式优先透明封面，无则 null（不回退绿幕 [url]）；非绿幕用 [url] */
    fun coverUrlForMatting(matting: Boolean): String? {
        return if (matting) {
            // A whitespace-only value counts as missing, so "  " yields null just like an absent
            // key.
            transparentCoverUrl?.takeIf { it.isNotBlank() }
        } else {
            url.takeIf { it.isNotBlank() }
        }
    }

    /** 预览视频：绿幕模式优先透明预览，无则 null；非绿幕用 [previewVideoUrl] */
    fun previewVideoForMatting(matting: Boolean): String? {
        return if (matting) {
            transparentPreviewUrl?.takeIf { it.isNotBlank() }
        } else {
            previewVideoUrl.takeIf { it.isNotBlank() }
        }
    }

    /** 列表 cell 预览：优先 previewVideoUrl，为空则回退 [url] */
    val itemPreviewVideoUrl: String
        get() {
            // With previewVideoUrl " " and url "a.mp4" this returns "a.mp4"; url is returned as
            // is, even when blank.
            if (previewVideoUrl.isBlank()) {
                return url
            }
            return previewVideoUrl
        }

    /** 唇形预览：优先 previewLipUrl，回退 previewVideoUrl，再回退 [url] */
    val previewPlayUrl: String
        get() = previewLipUrl.ifBlank { previewVideoUrl.ifBlank { url } }
}
