package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 字幕配置实体。
 */
data class HotFollowSubtitleConfig(
    val fontSize: Int = 64,
    val color: String = "#FFFFFF",
    val opacity: Double = 1.0,
    val strokeColor: String = "#000000",
    val strokeWidth: Int = 6,
    val backgroundColor: String = "#00000000"
)
