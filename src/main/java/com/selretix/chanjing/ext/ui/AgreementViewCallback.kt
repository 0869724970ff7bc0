/*
 * Handles the agreement dialog: agreeing sets the view model's agreement flag to true (it never
 * toggles it), and both buttons close the dialog.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import com.selretix.chanjing.ext.itf.IVoiceCloneAgreementView

class AgreementViewCallback(private val owner: VoiceCloneActivity, private val dialog: Dialog) :
    IVoiceCloneAgreementView {
    override fun onCancelClicked() {
        dialog.dismiss()
    }

    override fun onAgreeClicked() {
        owner.vm.updateVoiceCloneAgreementChecked(true)
        dialog.dismiss()
    }
}
