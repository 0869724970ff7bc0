package com.selretix.chanjing.ui.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogPrivacyPolicyBinding
import unnamed.PrivacyPolicyClickListener

/**
 * First-launch consent dialog. The agree and disagree buttons (and the close icon, which counts as
 * disagreeing) dismiss it and run [agreeCallback] or [disagreeCallback]; the two links in the text
 * open the privacy policy and the user agreement. It cannot be cancelled by Back or by tapping
 * outside, so one of the buttons decides.
 */
class PrivacyPolicyDialog(
    context: Context,
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    private val onViewPrivacyPolicy: () -> Unit,
    private val onViewUserAgreement: () -> Unit,
) : Dialog(context) {

    @JvmField
    val agreeCallback: () -> Unit = onAgree

    @JvmField
    val disagreeCallback: () -> Unit = onDisagree

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvTitle.setText(R.string.privacy_dialog_title)
        binding.tvContent.text = buildContent()
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAgree.setOnClickListener(PrivacyPolicyClickListener(this, 0))
        binding.btnDisagree.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        binding.ivClose.setOnClickListener(PrivacyPolicyClickListener(this, 2))
    }

    /** The message with 《用户协议》 and 《隐私政策》 as links, each to its own page. */
    private fun buildContent(): CharSequence {
        val text = context.getString(R.string.privacy_dialog_content)
        val builder = SpannableStringBuilder(text)
        link(builder, text, context.getString(R.string.privacy_dialog_user_agreement), onViewUserAgreement)
        link(builder, text, context.getString(R.string.privacy_dialog_privacy_policy), onViewPrivacyPolicy)
        return builder
    }

    private fun link(builder: SpannableStringBuilder, text: String, label: String, action: () -> Unit) {
        val start = text.indexOf(label)
        if (start < 0) return
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /** Read by PrivacyPolicyClickListener before each click; it carries no setting. */
        @JvmField
        val defaultFlags: Int = 0
    }
}
