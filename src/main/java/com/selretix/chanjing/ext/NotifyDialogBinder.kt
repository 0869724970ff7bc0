/*
 * Sets up a notify dialog's binding.
 */
package com.selretix.chanjing.ext

import android.app.Dialog
import com.selretix.chanjing.databinding.DialogNotifyBinding

internal class NotifyDialogBinder(
    private val model: DataNotifyDialog,
    private val onInit: (DialogNotifyBinding, Dialog) -> Unit,
    private val onConfirm: (DialogNotifyBinding, Dialog) -> Unit
) : (DialogNotifyBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogNotifyBinding, dialog: Dialog) {
        // The model and callback are assigned before onInit, so onInit sees them already bound and
        // can change them.
        binding.model = model
        binding.callback = NotifyDialogActionCallback(onConfirm, binding, dialog)
        onInit.invoke(binding, dialog)
    }
}
