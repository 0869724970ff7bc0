/*
 * Holds one digital human figure read by Moshi's generated adapter, with every field defaulted,
 * and picks the first non-blank image or video address from its URL fields.
 */
package com.selretix.chanjing.db.pojo.dh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because personId is ignored by the JSON adapter, it stays empty after parsing unless code sets
 * it.
 */
@JsonClass(generateAdapter = true)
data class DigitalHumanFigurePojo(
    @Json(ignore = true) val personId: String = "",
    val id: String = "",
    val picPath: String = "",
    val webpPath: String = "",
    val type: String = "",
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val order: Int = 0,
    val status: Int = 0,
    val originVideoDuration: Double = 0.0,
    val previewVideoUrl: String = "",
    val previewLipUrl: String = "",
    val transparentVideoUrl: String = "",
    val transparentCoverUrl: String = "",
    val transparentPreviewUrl: String = "",
) {
    companion object {
        const val TAG = "digitalHumanFigure"
    }

    /**
     * Whitespace-only strings count as blank, so a blank picPath and webpPath fall through to url.
     */
    fun getFinalImageUrl(): String {
        return picPath.ifBlank { webpPath.ifBlank { url } }
    }

    fun getFinalVideoUrl(): String {
        return previewLipUrl.ifBlank { previewVideoUrl.ifBlank { url } }
    }
}
