package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * 全局弹窗管理器
 */
class GlobalDialogViewModel : ViewModel() {
    /**
     * Compose state, so composables reading getDialogState recompose on change; null means no
     * dialog.
     */
    private val dialogStateHolder = mutableStateOf<DialogState?>(null)

    /**
     * Replaces any state already held; only the latest is kept.
     */
    fun setDialogState(state: DialogState?) {
        dialogStateHolder.value = state
    }

    /** Same as setDialogState; null closes the dialog. */
    fun updateDialogState(state: DialogState?) = setDialogState(state)

    fun getDialogState(): DialogState? = dialogStateHolder.value

    /** Makes this the model that DialogManager shows the app's dialogs through (the resumed screen's). */
    fun getDialogData() {
        DialogManager.viewModel = this
    }
}
