package com.selretix.chanjing.ui.common.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/**
 * Visibility and content are Compose state so Dialog() recomposes. The callbacks are plain fields
 * that are overwritten before each show.
 */
internal class PermissionEducationDialogState {
    val showDialog: Boolean
        get() = showDialogState.value
    val content: PermissionEducationContent
        get() = contentState.value

    var onConfirmAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    val showDialogState = mutableStateOf(false)
    val contentState = mutableStateOf(PermissionEducationContentDefault)

    /**
     * The dialog hides after either callback, whatever the callback does.
     */
    private fun onConfirm() {
        onConfirmAction?.invoke()
        showDialogState.value = false
    }

    private fun onDismiss() {
        onDismissAction?.invoke()
        showDialogState.value = false
    }

    @Composable
    fun Dialog() {
        PermissionEducationDialog(
            showDialog,
            content,
            onConfirm = ::onConfirm,
            onDismiss = ::onDismiss
        )
    }
}
