package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The clear action itself comes from the caller; this lambda only supplies the label.
 */
internal val `oral_text_panel_rowscope__clearLabel`: @Composable RowScope.() -> Unit = {
	Text("清空")
}

/**
 * The 12sp size keeps this label smaller than the default text style.
 */
internal val `oral_text_panel_rowscope__retryPreviewLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "重试预览", fontSize = 12.sp)
}
