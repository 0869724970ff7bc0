package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colors must be supplied; sizes and icon resource ids have defaults and can be omitted.
 */
data class AudioItemAppearance(
    val background: Color,
    val iconTint: Color,
    val text: Color,
    val selectedText: Color,
    val selectedBorderStart: Color,
    val selectedBorderEnd: Color,
    val size: Dp = 60.dp,
    val iconSize: Dp = 27.4f.dp,
    val borderWidth: Dp = 1.3f.dp,
    // Resource ids of the item icons.
    val addIcon: Int = 2131755059,
    val waveformIcon: Int = 2131755076,
    val settingsIcon: Int = 2131230899
)
