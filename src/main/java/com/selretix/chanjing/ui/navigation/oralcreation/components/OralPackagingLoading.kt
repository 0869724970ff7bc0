/*
 * Defines one RowScope label lambda, a retry-loading text, for use as button content.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `oral_packaging_loading_rowscope__retryLoading`: @Composable RowScope.() -> Unit = {
	Text(text = "重试加载")
}
