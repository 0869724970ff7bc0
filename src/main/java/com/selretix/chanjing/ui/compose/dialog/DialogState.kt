/*
 * Describes each kind of dialog the app can show as one sealed type: loading, confirm, alert,
 * custom content, success and error, each carrying its own texts and callbacks.
 * GlobalDialogViewModel holds a single nullable value of this type, where null means no dialog, so
 * showing a different dialog means replacing that value.
 */
package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.runtime.Composable

/**
 * Every subtype has an onDismiss that defaults to a no-op, Confirm, Alert, Success and Error
 * require a message, and Loading sets canDismiss to false by default.
 */
sealed class DialogState {
    // 加载状态
    data class Loading(
        val message: String = "加载中...",
        val canDismiss: Boolean = false,
        val onDismiss: () -> Unit = {},
    ) : DialogState()

    // 确认对话框
    data class Confirm(
        val title: String = "",
        val message: String,
        val confirmText: String = "确定",
        val cancelText: String = "取消",
        val onConfirm: () -> Unit = {},
        val onCancel: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) : DialogState()

    // 提示对话框
    data class Alert(
        val title: String = "",
        val message: String,
        val confirmText: String = "确定",
        val onConfirm: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) : DialogState()

    // 自定义对话框
    data class Custom(
        val content: @Composable () -> Unit,
        val onDismiss: () -> Unit = {},
    ) : DialogState()

    // 成功提示
    data class Success(
        val title: String = "成功",
        val message: String,
        val confirmText: String = "确定",
        val onConfirm: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) : DialogState()

    // 错误提示
    data class Error(
        val title: String = "错误",
        val message: String,
        val confirmText: String = "确定",
        val onConfirm: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) : DialogState()
}
