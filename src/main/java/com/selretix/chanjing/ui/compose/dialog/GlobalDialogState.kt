/*
 * Returns the GlobalDialogViewModel scoped to the nearest ViewModelStoreOwner, so composables
 * under one owner share it.
 */
package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * 全局对话框状态管理
 */

// 获取全局弹窗 ViewModel
@Composable
fun rememberGlobalDialogViewModel(): GlobalDialogViewModel {
    return viewModel()
}
