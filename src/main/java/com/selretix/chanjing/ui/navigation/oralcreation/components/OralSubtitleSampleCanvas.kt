/*
 * Defines one RowScope label lambda, a 10 sp retry text for a subtitle sample, for use as button
 * content.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val `oral_subtitle_sample_canvas_rowscope__retrySubtitleHint`: @Composable RowScope.() -> Unit = {
	Text(text = "重试字幕示意", fontSize = 10.sp)
}
