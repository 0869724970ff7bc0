/*
 * Builds a consent row made of a checkbox and one agreement sentence. Three bracketed titles in
 * that sentence each open WebViewActivity with a URL from EnvironmentManager. The init block fills
 * in the text and the click handler once the binding has been inflated into this FrameLayout.
 * Tapping the checkbox container flips isChecked, and its setter keeps the inner CheckBox in step
 * and notifies onCheckedChangeListener only when the state really changes.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ViewAgreementCheckboxBinding
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.lib_base.environment.EnvironmentManager

/**
 * 协议选择器组件
 * 包含复选框和协议文本的统一容器
 */
class AgreementCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * A value of 0 means no default style attribute is looked up for this view.
     */
    companion object {
        private const val DEFAULT_STYLE = 0
    }
    
    // ViewBinding
    private val binding: ViewAgreementCheckboxBinding = ViewAgreementCheckboxBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    
    // 监听器
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    var onAgreementDialogConfirmListener: (() -> Unit)? = null
    
    // 状态
    var isChecked: Boolean = false
        set(value) {
            // Ignoring equal values stops the listener from firing on repeated sets. The field is
            // assigned before the callback runs, so the listener sees the new state.
            if (field != value) {
                field = value
                // The inner CheckBox is set from code here, so it mirrors this field rather than
                // driving it.
                binding.agreementCheckbox.isChecked = value
                onCheckedChangeListener?.invoke(value)
            }
        }
    
    /**
     * Kotlin runs initializers in declaration order, so binding is already inflated when this
     * block runs. Moving this block above binding would make it use an uninitialized property.
     */
    init {
        // 设置协议文本点击事件
        setupAgreementText()
        // 设置复选框点击事件
        setupCheckbox()
    }
    
    /**
     * 设置协议文本（点击事件和下划线）
     */
    private fun setupAgreementText() {
        // The span ranges come from indexOf on this literal, so each bracketed title must appear
        // in it word for word. A missing title gives -1 and an invalid range for setSpan.
        val agreementText = "我已阅读并同意《用户协议》、《隐私政策》和《未成年人个人信息保护规则》"
        val spannableString = SpannableString(agreementText)
        
        // 设置"《用户协议》"点击事件
        val userAgreementStart = agreementText.indexOf("《用户协议》")
        // The end index is exclusive. The seven-character prefix puts 《用户协议》 at 7, and its length
        // of 6 makes it end at 13.
        val userAgreementEnd = userAgreementStart + "《用户协议》".length
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The page is opened with the view's context and titled with the plain agreement
                // name.
                WebViewActivity.launch(
                    context,
                    EnvironmentManager.serviceAgreementUrl,
                    "用户协议"
                )
            }

            // This override does not call super, so the default link color and underline are
            // replaced by color_01 and no underline.
            override fun updateDrawState(ds: TextPaint) {
                // 设置链接文字颜色
                ds.color = context.getColor(R.color.color_01)
                // 不显示下划线
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置"《隐私政策》"点击事件
        val privacyAgreementStart = agreementText.indexOf("《隐私政策》")
        // The same scheme applies here: 《隐私政策》 follows the 、 at 13 and spans 14 to 20.
        val privacyAgreementEnd = privacyAgreementStart + "《隐私政策》".length
        val privacyAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.launch(
                    context,
                    EnvironmentManager.privacyAgreementUrl,
                    "隐私政策"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 设置链接文字颜色
                ds.color = context.getColor(R.color.color_01)
                // 不显示下划线
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(privacyAgreementSpan, privacyAgreementStart, privacyAgreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 设置"《未成年人个人信息保护规则》"点击事件
        val teenagerAgreementStart = agreementText.indexOf("《未成年人个人信息保护规则》")
        // This 14-character title starts at 21 and ends at 35, which is the full length of the
        // string.
        val teenagerAgreementEnd = teenagerAgreementStart + "《未成年人个人信息保护规则》".length
        val teenagerAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.launch(
                    context,
                    EnvironmentManager.teenagerAgreementUrl,
                    "未成年人个人信息保护规则"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 设置链接文字颜色
                ds.color = context.getColor(R.color.color_01)
                // 不显示下划线
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(teenagerAgreementSpan, teenagerAgreementStart, teenagerAgreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

        // The TextView only passes taps to ClickableSpans when LinkMovementMethod is set. The
        // transparent highlight hides the color that would otherwise be drawn over a pressed span.
        binding.agreementText.text = spannableString
        // 设置点击监听
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        // 设置高亮色为透明，避免默认的选中样式
        binding.agreementText.highlightColor = android.graphics.Color.TRANSPARENT
    }
    
    /**
     * 设置复选框点击事件
     */
    private fun setupCheckbox() {
        // The click is taken by the container, not the CheckBox. Toggling goes through the setter,
        // so the view and the listener stay in sync.
        binding.checkboxContainer.setOnClickListener {
            isChecked = !isChecked
        }
    }
}
