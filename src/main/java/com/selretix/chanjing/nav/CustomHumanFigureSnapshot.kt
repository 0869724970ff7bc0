/*
 * Holds one custom human figure's identifiers, picture size and video URLs as a serializable
 * value.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input missing any key.
 */
@Serializable
data class CustomHumanFigureSnapshot(
    val id: String = "",
    val type: String = "",
    val url: String = "",
    val picPath: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val previewVideoUrl: String = "",
    val originVideoUrl: String = "",
    val transparentVideoUrl: String = "",
    val transparentPreviewUrl: String = "",
    val transparentCoverUrl: String = ""
)
