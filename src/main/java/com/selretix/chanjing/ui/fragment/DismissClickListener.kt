/*
 * Click handler that dismisses the dialog given at construction whenever the bound view is
 * clicked.
 */
package com.selretix.chanjing.ui.fragment

import android.app.Dialog
import android.view.View
import com.selretix.chanjing.ext.itf.IClickView

internal class DismissClickListener(private val fragment: HomeFragmentNew, private val dialog : Dialog) : IClickView {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
