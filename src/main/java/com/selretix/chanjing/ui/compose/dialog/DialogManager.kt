package com.selretix.chanjing.ui.compose.dialog

object DialogManager {
    // 持有 ViewModel 的实例
    @JvmField
    var viewModel: GlobalDialogViewModel? = null
}
