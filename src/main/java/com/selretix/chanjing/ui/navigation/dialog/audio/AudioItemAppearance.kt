/*
 * Bundles the colors, dimensions and icon resource ids that style one audio item. The six colors
 * have no defaults and must be passed, while size, iconSize, borderWidth and the three icons fall
 * back to fixed values.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R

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
    val addIcon: Int = R.mipmap.ic_audio_item_add,
    val waveformIcon: Int = R.mipmap.ic_audio_item_waveform,
    val settingsIcon: Int = R.drawable.audio_item_settings_icon
)
