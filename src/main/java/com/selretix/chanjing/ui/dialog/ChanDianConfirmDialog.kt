/*
 * Shows a one-button notice with a fixed title and message; build is the only way to create it and
 * stores both callbacks. The confirm button runs onConfirm and dismisses, while onCancel runs only
 * when the dialog is canceled, for example by the back key.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogCommonConfirmBinding

class ChanDianConfirmDialog private constructor(
    context: Context,
) : Dialog(context, R.style.CommonDialogTheme) {

    private lateinit var binding: DialogCommonConfirmBinding
    private var onCancel: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    companion object{
        fun build(
            context: Context,
            onCancel: () -> Unit,
            onConfirm: () -> Unit,
        ): ChanDianConfirmDialog {
            return ChanDianConfirmDialog(
                context,
            ).apply {
                this.onCancel = onCancel
                this.onConfirm = onConfirm
                // Reads the stored field when the cancel happens, so the callback is looked up at
                // that moment rather than captured here.
                setOnCancelListener { this.onCancel?.invoke() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            tvTitle.text = "蝉豆不足"
            tvMessage.text = "蝉豆不足，请至官网www.site.example进行充值"
            // Only the confirm button is shown; it runs the confirm callback and closes the dialog.
            btnCancel.visibility = View.GONE

            btnConfirm.text = "确定"
            btnConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }
    }
}
