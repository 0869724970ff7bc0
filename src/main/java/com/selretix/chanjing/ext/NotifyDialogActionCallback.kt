/*
 * Adapts a confirm callback to the single-action dialog interface, handing it the stored binding
 * and dialog on each click.
 */
package com.selretix.chanjing.ext

import android.app.Dialog
import com.selretix.chanjing.databinding.DialogNotifyBinding
import com.selretix.chanjing.ext.itf.ISingleActionDialogView

internal class NotifyDialogActionCallback(
    private val onConfirm: (DialogNotifyBinding, Dialog) -> Unit,
    private val binding: DialogNotifyBinding,
    private val dialog: Dialog
) : ISingleActionDialogView {
    override fun onActionClicked() {
        onConfirm.invoke(binding, dialog)
    }
}
