/*
 * Asks the user to confirm a deletion. Cancel just dismisses, while confirm runs onConfirm and
 * then dismisses, so the callback runs while the dialog is still showing.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogConfirmDeleteBinding

class ConfirmDeleteDialog(
    context: Context,
    @JvmField val onConfirm: () -> Unit,
) : Dialog(context, R.style.CommonDialogTheme) {

    private lateinit var binding: DialogConfirmDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
