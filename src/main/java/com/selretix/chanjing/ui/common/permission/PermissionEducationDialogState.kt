/*
 * Holds the Compose state behind a permission-education dialog. showDialog stores the content and
 * callbacks, then raises the visibility flag, and Dialog renders PermissionEducationDialog from
 * that state. Confirming or dismissing runs the stored callback first and then hides the dialog.
 * The state holders are public, so callers may also write them directly.
 */
package com.selretix.chanjing.ui.common.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

class PermissionEducationDialogState {
    val showDialog: Boolean
        get() = showDialogState.value
    val content: PermissionEducationContent
        get() = contentState.value

    /**
     * Either callback may be null; the private handlers skip a null callback but still hide the
     * dialog.
     */
    var onConfirmAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    val showDialogState = mutableStateOf(false)
    val contentState = mutableStateOf(getPermissionEducationContentDefault())

    fun hide() {
        showDialogState.value = false
    }

    /** Shows the dialog with this content; a null onCancel means cancelling only hides it. */
    fun showDialog(content: PermissionEducationContent, onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {
        contentState.value = content
        onConfirmAction = onConfirm
        onDismissAction = onCancel
        showDialogState.value = true
    }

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
            onCancel = ::onDismiss
        )
    }
}
