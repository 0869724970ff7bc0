/*
 * Handles a delete-confirmation dialog. Cancel only closes it, while confirm asks HumanRp to
 * delete the single audio with the given id and then closes it.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import com.selretix.chanjing.ext.itf.IConfirmDialogView
import com.selretix.chanjing.ext.rp.HumanRp
import java.util.Collections

class ConfirmDeleteDialogListener(
    private val id: String,
    private val dialog: Dialog,
    private val vm: Lazy<HumanRp>
): IConfirmDialogView {
    override fun onCancelClicked() {
        dialog.dismiss()
    }

    override fun onConfirmClicked() {
        vm.value.deleteMyAudio(Collections.singletonList(id))
        dialog.dismiss()
    }
}
