/*
 * Adapts two callbacks to IConfirmDialogView, so confirm and cancel clicks each run their own
 * callback with the binding and Dialog captured at construction.
 */
package com.selretix.chanjing.ext

import android.app.Dialog
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.ext.itf.IConfirmDialogView

class AlertDialogConfirmView(
    private val onConfirm: (dialogAlertBinding: DialogAlertBinding, _dialog: Dialog) -> Unit,
    private val binding: DialogAlertBinding,
    private val _dialog: Dialog,
    private val onCancel: (dialogAlertBinding: DialogAlertBinding, _dialog: Dialog) -> Unit
) : IConfirmDialogView {

    override fun onConfirmClicked() {
        // This class never dismisses the dialog itself; it only passes the dialog to the callback.
        onConfirm(binding, _dialog)
    }

    override fun onCancelClicked() {
        onCancel(binding, _dialog)
    }
}
