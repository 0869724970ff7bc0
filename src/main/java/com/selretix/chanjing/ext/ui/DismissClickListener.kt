/*
 * Closes the given dialog whenever a view using this click handler is tapped.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import android.view.View

import com.selretix.chanjing.ext.itf.IClickView

internal class DismissClickListener(
    private val dialog: Dialog,
) : IClickView {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
