package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.runtime.Composable

/**
 * Compose 函数：简化获取 DialogManager 实例的方法
 * 使用方式：val dialogManager = useDialogManager()
 */
@Composable
fun useDialogManager(): DialogManager {
    // Throws if no ProvideDialogManager ancestor supplies the value.
    return LocalDialogManager.current
}
