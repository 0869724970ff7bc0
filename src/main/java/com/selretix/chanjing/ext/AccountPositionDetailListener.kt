/*
 * Dispatches the account-position sheet's buttons. Back and confirm close only this sheet, and
 * confirm reports an event first. Close also dismisses the parent sheet. Reset empties the
 * selection set held in the binding's clt.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.ext.itf.IAccountPositionDetailView
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class AccountPositionDetailListener(
    private val dialog: BottomSheetDialog,
    private val parentDialog: BottomSheetDialog,
    private val binding: DialogAccountPositionBinding,
) : IAccountPositionDetailView {
    override fun onBackClick() {
        dialog.dismiss()
    }

    override fun onCloseClick() {
        // The parent is dismissed before this sheet, so close removes both layers of the stack in
        // one tap.
        parentDialog.dismiss()
        dialog.dismiss()
    }

    override fun onConfirmClick() {
        reportEvent(homepage_industry_way1_done)
        dialog.dismiss()
    }

    override fun onResetClick() {
        binding.clt?.value = emptySet()
    }
}
