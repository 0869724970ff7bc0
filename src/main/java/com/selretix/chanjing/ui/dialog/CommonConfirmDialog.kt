/*
 * Creates a two-button confirmation dialog through Builder, which supplies defaults and fixes the
 * confirm label. In onCreate the title and message are set, and the cancel button is shown only
 * when cancelText is not empty. Each visible button runs its callback before dismissing.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogCommonConfirmBinding

class CommonConfirmDialog private constructor(
    context: Context,
    private val title: String,
    private val message: String,
    private val cancelText: String,
    private val confirmText: String,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: () -> Unit,
) : Dialog(context, R.style.CommonDialogTheme) {

    private lateinit var binding: DialogCommonConfirmBinding

    class Builder(private val context: Context) {
        var title: String = ""
        var message: String = ""
        /**
         * Set this to an empty string to hide the cancel button.
         */
        var cancelText: String = "取消"
        /**
         * The defaults do nothing, so build works with no callbacks set.
         */
        var onConfirm: () -> Unit = {}
        var onCancel: () -> Unit = {}

        fun build(): CommonConfirmDialog {
            // The confirm label is always the fixed text passed here; Builder has no way to change
            // it.
            return CommonConfirmDialog(
                context = context,
                title = title,
                message = message,
                cancelText = cancelText,
                confirmText = "确定",
                onCancel = onCancel,
                onConfirm = onConfirm
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cancelLength = cancelText.length

        binding.apply {
            tvTitle.text = title
            tvMessage.text = message
            // Only the cancel button calls onCancel; canceling the dialog by other means does not,
            // because no cancel listener is set here.
            if (cancelLength > 0) {
                btnCancel.text = cancelText
                btnCancel.visibility = View.VISIBLE
                btnCancel.setOnClickListener {
                    onCancel()
                    dismiss()
                }
            } else btnCancel.visibility = View.GONE

            btnConfirm.text = confirmText
            btnConfirm.setOnClickListener {
                onConfirm()
                dismiss()
            }
        }
    }
}
