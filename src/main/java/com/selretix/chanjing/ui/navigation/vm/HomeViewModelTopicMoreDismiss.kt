/*
 * Click handler that closes the given bottom sheet dialog, for bound views that expect an
 * IClickView.
 */
package com.selretix.chanjing.ui.navigation.vm

import android.view.View
import com.selretix.chanjing.ext.itf.IClickView
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeViewModelTopicMoreDismiss(private val dialog: BottomSheetDialog) : IClickView {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
