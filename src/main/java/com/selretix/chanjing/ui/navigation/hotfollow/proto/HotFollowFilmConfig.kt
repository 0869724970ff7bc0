/*
 * Holds the film settings as one immutable value, grouped into digital human, audio, segment
 * material, output with subtitles, and background music.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * Every field has a default, so an empty constructor gives a full config and copy() changes single
 * settings.
 */
data class HotFollowFilmConfig(
    val digitalHumanId: String = "",
    val digitalHumanSpuId: String = "",
    val digitalHumanSkuId: String = "",

    val audioId: String = "",
    val audioSpeed: Double = 1.0,
    val audioPitch: Double = 1.0,
    val audioVolume: Int = 100,
    val audioMode: String = "follow_digital_human",
    val audioManuallySelected: Boolean = false,

    val segmentMaterialType: String = "intelligent",
    val imageModelId: String = "",
    val videoModelId: String = "",

    val resolution: String = "720P",
    val subtitleEnabled: Boolean = true,
    val subtitleConfig: HotFollowSubtitleConfig = HotFollowSubtitleConfig(),

    val bgmMode: String = "ai",
    val musicId: String = "",
    val musicUrl: String = "",
    val musicVolume: Int = 70,
)
