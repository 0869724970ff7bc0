/*
 * Shows a centered terms dialog that cannot be cancelled, with an agree button unlocked by a
 * five-second countdown started in onCreate. Closing through the close icon or the agree button
 * cancels the timer and then calls onDismissListener. The agree path first runs the listener given
 * to setOnAgreeClickListener, which takes effect only if it is set before the click.
 */
package com.selretix.chanjing.ui.clone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogTermsBinding

/**
 * 协议弹窗
 */
class TermsDialog(
    context: Context,
    private val onDismissListener: () -> Unit
) : Dialog(context, R.style.TermsDialogTheme) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var binding: DialogTermsBinding? = null
    private var onAgreeListener: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    private val countDownMillis = 5000L
    private val tickIntervalMillis = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTermsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // 设置窗口属性
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            val screenWidth = context.resources.displayMetrics.widthPixels
            val marginPx = (32f * context.resources.displayMetrics.density).toInt()
            // The width is the screen width minus 32dp on each side. For example, 1080px at
            // density 3 gives 1080 - 2*96 = 888px.
            setLayout(screenWidth - 2 * marginPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        // Since outside taps and the back key are ignored, only the two buttons or a call to
        // dismiss can close the dialog.
        setCancelable(false) // 禁止物理返回键关闭

        binding!!.ivClose.setOnClickListener { closeDialog() }
        binding!!.btnAgree.setOnClickListener {
            onAgreeListener?.invoke()
            closeDialog()
        }
        // 协议内容
        binding!!.tvContent.text = "本声明旨在协助您更有效地在【星帆】平台（以下简称\"平台\"）上运用相关工具，以便上传并管理您的作品。一旦您上传或生成作品，即表明您已充分了解并完全接受以下条款：\n  （1）作为平台的使用者，您需确保所上传、发布的作品具备独立且完整的知识产权，且不会侵犯任何第三方的知识产权或其他合法权益。\n  （2）在使用平台及上传、发布作品的过程中，您应自觉遵守国家法律法规，维护公共秩序，尊重社会公德、社会主义制度、国家利益、公民合法权益以及道德风尚，并确保信息的真实性。若您违反上述规定，平台有权视违规程度采取相应的处理权依据平台规则对被投诉的作品或用户采取相应的处理措施。"
        // 启动倒计时
        countDownTimer = object : CountDownTimer(countDownMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding one rounds the remaining time up, so 4999ms shows 5s and 999ms shows 1s
                // rather than 0s.
                val secondsLeft = (millisUntilFinished / 1000L) + 1
                binding!!.btnAgree.text = "我已知晓，同意 (${secondsLeft}s)"
            }
            override fun onFinish() {
                // The agree button is enabled only here, once the full countdown has run.
                binding!!.btnAgree.isEnabled = true
                binding!!.btnAgree.text = "我已知晓，同意"
                binding!!.btnAgree.setBackgroundResource(R.drawable.bg_upload_button_agree_enabled)
            }
        }.start()
    }

    fun setOnAgreeClickListener(listener: () -> Unit) {
        this.onAgreeListener = listener
    }

    // “我已知晓，同意”或“×”被点击时，关闭弹窗
    private fun closeDialog() {
        countDownTimer?.cancel() // 取消倒计时，防止内存泄漏
        // Calls the parent dismiss directly because the timer is already cancelled.
        // onDismissListener fires only on this path, never from the dismiss override.
        super.dismiss()
        onDismissListener.invoke()
    }

    override fun dismiss() { // 当弹窗被系统或代码强制关闭时，也执行清理操作
        countDownTimer?.cancel()
        super.dismiss()
    }
}
