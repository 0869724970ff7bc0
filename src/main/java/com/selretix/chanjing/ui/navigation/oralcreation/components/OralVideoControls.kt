package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * This label only reloads the cost shown; the caller wires the reload.
 */
internal val `oral_video_controls_rowscope__reloadCostLabel`: @Composable RowScope.() -> Unit = {
	Text("重新加载费用")
}

/**
 * Label for re-querying a generation result; the caller supplies the action.
 */
internal val `oral_video_controls_rowscope__queryResultLabel`: @Composable RowScope.() -> Unit = {
	Text("查回生成结果")
}
