/*
 * Holds the labels for a dialog that asks before an AI result replaces the current script.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title text of the replacement question.
 */
@Composable
private fun replaceConfirmContent() {
    Text(text = "替换当前脚本？")
}

@Composable
private fun replaceDescriptionContent() {
    Text(text = "确认后使用AI结果替换当前文案。其他创作设置保留。")
}

@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.confirmReplaceContent() {
    Text(text = "确认替换")
}
