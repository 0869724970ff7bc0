/*
 * Defines two stateless RowScope label lambdas for buttons: a 12 sp return-to-work label, and a
 * retry-play label in the accent orange.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.AccentOrange_FF7752

internal val `oral_template_sample_rowscope__returnWorkLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "返回作品", fontSize = 12.sp)
}

internal val `oral_template_sample_rowscope__retryPlayLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "重试播放", color = AccentOrange_FF7752)
}
