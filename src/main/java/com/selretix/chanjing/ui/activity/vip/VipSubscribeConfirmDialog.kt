/*
 * Shows the page at dialogUrl in a WebView with the progress view hidden, and reports the
 * confirmed flag through dialogCallback when the dialog is dismissed. The caller sets both fields
 * before the view is created; the confirm button's listener is given this dialog.
 */
package com.selretix.chanjing.ui.activity.vip

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.databinding.FragmentVipSubscribeConfirmBinding
import unnamed.VipSubscribeClickListener

/**
 * The second confirmation of an auto-renewing purchase: shows the agreement page at [dialogUrl];
 * [dialogCallback] gets whether the user confirmed, once, when the dialog closes.
 */
class VipSubscribeConfirmDialog : DialogFragment() {
    var dialogUrl: String = ""
    var dialogCallback: ((Boolean) -> Unit)? = null

    @JvmField
    var confirmed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVipSubscribeConfirmBinding.inflate(inflater, container, false)
        binding.progress.isVisible = false
        // dialogUrl is read only here; changing it after the view exists reloads nothing.
        binding.webView.loadUrl(dialogUrl)
        binding.tvConfirm.setOnClickListener(VipSubscribeClickListener(this, 1))
        return binding.root
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared after the call so that a later onDismiss reports nothing.
        dialogCallback?.invoke(confirmed)
        dialogCallback = null
    }

    companion object
}
