package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same text as the layout retry label, but at the default font size.
 */
internal val `oral_person_preview_rowscope__retryLoadingLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "重试加载形象")
}
