package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color

// 搜索栏配色
data class AudioSearchFieldAppearance(
    val background: Color,
    val text: Color,
    val placeholder: Color,
    val icon: Color,
    val cancelText: Color
)
