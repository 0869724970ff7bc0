package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * maxLines = 1 keeps the label on one line inside narrow rows instead of wrapping.
 */
internal val `oral_voice_speed_panel_rowscope__restoreSpeedLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "恢复1倍", fontSize = 12.sp, maxLines = 1)
}
