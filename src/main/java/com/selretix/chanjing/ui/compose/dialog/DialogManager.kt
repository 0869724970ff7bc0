package com.selretix.chanjing.ui.compose.dialog

object DialogManager {
    // 持有 ViewModel 的实例
    var viewModel: GlobalDialogViewModel? = null
        /**
         * Only code inside DialogManager can assign this, and readers must handle null.
         */
        private set
}
