package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color

// 语音参数面板配色
data class AudioVoiceParamsAppearance(
    val panelBackground: Color,
    val title: Color,
    val secondary: Color,
    val sliderThumb: Color,
    val sliderActiveTrack: Color,
    val sliderInactiveTrack: Color
)
