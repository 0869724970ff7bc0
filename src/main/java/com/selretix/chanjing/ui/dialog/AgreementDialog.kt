/*
 * Consent dialog that can be closed only with its agree or disagree button; each button runs its
 * listener and then dismisses. The body text turns two bracketed titles into links that open web
 * pages, with addresses looked up in Constant.userAgreements. The listeners are read only when a
 * button is tapped, so they can be assigned at any time before then. The window spans the full
 * width, wraps its content height and is allowed to extend under the system bars.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.ViewCompat
import com.selretix.chanjing.R
import com.selretix.chanjing.constant.Constant
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity

class AgreementDialog(context: Context) : Dialog(context) {
    
    /**
     * JvmField lets Java callers assign the field directly; the setters below serve Kotlin lambda
     * callers.
     */
    @JvmField var onAgreeListener: (() -> Unit)? = null
    @JvmField var onDisagreeListener: (() -> Unit)? = null
    
    fun setOnAgreeListener(listener: () -> Unit) {
        onAgreeListener = listener
    }
    
    fun setOnDisagreeListener(listener: () -> Unit) {
        onDisagreeListener = listener
    }
    
    init {
        // With both of these off, the back key and outside taps do not close the dialog, leaving
        // the two buttons as the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        // Built in init rather than onCreate, so the content and listeners exist right after
        // construction.
        val binding = com.selretix.chanjing.databinding.DialogAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置Dialog窗口参数
        window?.apply {
            // A transparent window background means only the layout's own background is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            
            // 允许布局延伸到系统栏区域
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // API 30 and later use setDecorFitsSystemWindows; older versions get the same
                // layout effect from FLAG_LAYOUT_NO_LIMITS.
                setDecorFitsSystemWindows(false)
            } else {
                setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }
        
        // 处理窗口插入
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            insets
        }
        
        // 不同意按钮
        binding.btnDisagree.setOnClickListener {
            // The listener runs before dismiss; if no listener is set, the tap just closes the
            // dialog.
            onDisagreeListener?.invoke()
            dismiss()
        }
        
        // 同意按钮
        binding.btnAgree.setOnClickListener {
            onAgreeListener?.invoke()
            dismiss()
        }
        
        // 设置协议文本（可点击）
        val fullText = "进入下一步前，请先阅读并同意蝉镜的《用户协议》、《隐私政策》"
        val spannableString = SpannableString(fullText)
        
        // 找到《用户协议》的位置
        val agreementText = "《用户协议》"
        // The bracket characters count as part of the link: the title starts at index 17, and end
        // = 17 + 6 = 23.
        val agreementStart = fullText.indexOf(agreementText)
        val agreementEnd = agreementStart + agreementText.length
        
        // 设置《用户协议》可点击
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If the key is missing from the map, the tap does nothing.
                    val userAgreementUrl = Constant.userAgreements["userAgreement"]
                    if (userAgreementUrl != null) {
                        NewWebViewActivity.start(this@AgreementDialog.context, userAgreementUrl, "用户协议")
                    }
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    // Links take colorPrimary and lose the default underline.
                    ds.color = this@AgreementDialog.context.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            },
            agreementStart,
            agreementEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 找到《隐私政策》的位置
        val privacyText = "《隐私政策》"
        // The privacy title follows the separator at index 23, so it spans from 24 to 30, the end
        // of the text.
        val privacyStart = fullText.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length
        
        // 设置《隐私政策》可点击
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val privacyPolicyUrl = Constant.userAgreements["privacyPolicy"]
                    if (privacyPolicyUrl != null) {
                        NewWebViewActivity.start(this@AgreementDialog.context, privacyPolicyUrl, "隐私政策")
                    }
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = this@AgreementDialog.context.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            },
            privacyStart,
            privacyEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.tvAgreementContent.apply {
            text = spannableString
            // Without LinkMovementMethod, the TextView never sends taps to the ClickableSpan
            // onClick handlers.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the tapped link from flashing a selection background.
            highlightColor = android.graphics.Color.TRANSPARENT
        }
    }
    
}
