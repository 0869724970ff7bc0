package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 字幕样式预设项。
 */
data class HotFollowSubtitleStylePreset(
    val color: String,
    val strokeColor: String,
    val strokeWidth: Int,
    val backgroundColor: String,
    val previewResId: Int
)
