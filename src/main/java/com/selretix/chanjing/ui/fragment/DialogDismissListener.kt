/*
 * Click handler that closes the dialog it was built with whenever the clicked view fires onClick.
 */
package com.selretix.chanjing.ui.fragment

import android.app.Dialog
import android.view.View
import com.selretix.chanjing.ext.itf.IClickView

// 关闭弹窗
class DialogDismissListener(private val fragment: HomeComposeFragmentSimple, private val dialog: Dialog) : IClickView {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
