/*
 * Callback for a single-action dialog whose only button just closes the dialog it was given.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import com.selretix.chanjing.ext.itf.ISingleActionDialogView

class DismissAction2(private val dialog: Dialog) : ISingleActionDialogView {
    override fun onActionClicked() {
        dialog.dismiss()
    }
}
