/*
 * Fills a notify dialog's binding with the given model and a callback whose single action closes
 * that dialog; callers invoke it as a function taking the binding and the dialog.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.app.Dialog
import android.view.Gravity
import com.selretix.chanjing.databinding.DialogNotifyBinding
import com.selretix.chanjing.ext.DataNotifyDialog
import com.selretix.chanjing.ext.itf.ISingleActionDialogView

class BeansQuestionDialogBinder(private val model: DataNotifyDialog) :
    Function2<DialogNotifyBinding, Dialog, Unit> {
    class DialogActionView(
        binding: DialogNotifyBinding,
        private val dialog: Dialog
    ) : ISingleActionDialogView {
        /**
         * The only action dismisses the dialog this view was built with.
         */
        override fun onActionClicked() {
            dialog.dismiss()
        }
    }

    override fun invoke(binding: DialogNotifyBinding, dialog: Dialog) {
        binding.model = model
        binding.callback = DialogActionView(binding, dialog)
        // Overrides the text view's gravity so the body sits start-aligned and vertically
        // centered.
        binding.txt.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
}
