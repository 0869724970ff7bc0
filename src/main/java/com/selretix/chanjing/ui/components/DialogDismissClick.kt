/*
 * Click handler that dismisses the dialog it was given, whichever view was clicked.
 */
package com.selretix.chanjing.ui.components

import android.app.Dialog
import android.view.View

import com.selretix.chanjing.ext.itf.IClickView

class DialogDismissClick(private val dialog: Dialog) : IClickView {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
