package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun warmTipContent() {
    Text(text = "温馨提示")
}

@Composable
private fun replaceExistingPromptContent() {
    Text(text = "您当前已有文案，是否替换现有文案？")
}

@Composable
private fun RowScope.querySavedResultContent() {
    Text(text = "查询保存结果")
}

@Composable
private fun RowScope.changeThemeContent() {
    Text(text = "修改主题")
}

/**
 * This cancelContent is private to this file, so editing it leaves the same-named copies elsewhere
 * unchanged.
 */
@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.replaceContent() {
    Text(text = "替换")
}

@Composable
private fun RowScope.keepLocalDraftContent() {
    Text(text = "保留本地稿继续编辑")
}

@Composable
private fun RowScope.viewFeedbackContent() {
    Text(text = "查看反馈状态")
}
