package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color

// 标签面板配色
data class AudioTagPanelAppearance(
    val surface: Color,
    val closeIcon: Color,
    val title: Color,
    val sectionTitle: Color,
    val resetText: Color,
    val resetBorder: Color,
    val confirmText: Color,
    val chipBackground: Color,
    val chipText: Color,
    val selectedChipBackground: Color,
    val selectedChipText: Color
)
