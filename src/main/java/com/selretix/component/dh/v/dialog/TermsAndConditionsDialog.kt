/*
 * Bottom sheet that shows the upload terms and keeps the agree button unusable until a countdown
 * ends. initListeners blocks clicks on agree. initView fills the text, wires close and cancel to
 * onCloseListener, and starts the countdown, whose scope is kept in scope. Only when the countdown
 * ends does agree work; tapping it stores true under is_agree in MMKV and dismisses. onStart stops
 * outside touches and back-cancel from closing the sheet, and onDestroyView cancels the countdown
 * scope.
 */
package com.selretix.component.dh.v.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogTermsAndConditionsBinding
import com.selretix.lib_base.BaseBottomSheetDialogFragment
import com.selretix.lib_base.util.ext.countDown
import com.selretix.lib_base.util.ext.setAgreeButtonText
import com.selretix.lib_utils.ext.setEnabledWithForeground
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_utils.ext.setOnPressClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.BackKeyListener
import unnamed.DialogShowListener

/**
 * 上传协议弹窗
 */
class TermsAndConditionsDialog : BaseBottomSheetDialogFragment<DhDialogTermsAndConditionsBinding>() {

    /**
     * Holds the coroutine scope handed over by countDown's start callback, so onDestroyView can
     * cancel it.
     */
    var scope: CoroutineScope? = null

    var onCloseListener: (() -> Unit)? = null

    override fun initListeners(binding: DhDialogTermsAndConditionsBinding) {
        // Clicks are blocked here as well as by the disabled state. Agree stays inert until the
        // countdown's end callback turns both back on.
        binding.btnAgree.isClickable = false
    }

    override fun initView(binding: DhDialogTermsAndConditionsBinding) {
        binding.apply {
            tvContent.text =
                "  本声明旨在协助您更有效地在【示例应用】平台（以下简称\"平台\"）上运用相关工具，以便上传并管理您的作品。一旦您上传或生成作品，即表明您已充分了解并完全接受以下条款：\n" +
                        "（1）作为平台的使用者，您需确保所上传、发布的作品具备独立且完整的知识产权，且不会侵犯任何第三方的知识产权或其他合法权益。\n" +
                        "（2）在使用平台及上传、发布作品的过程中，您应自觉遵守国家法律法规，维护公共秩序，尊重社会公德、社会主义制度、国家利益、公民合法权益以及道德风尚，并确保信息的真实性。若您违反上述规定，平台有权视违规程度采取相应的处理权依据平台规则对被投诉的作品或用户采取相应的处理措施。\n"
            btnAgree.setEnabledWithForeground(false, requireActivity().getDrawable(R.drawable.dh_button_bg_full_white))
            // The label starts at 5 until the first tick replaces it.
            setAgreeButtonText(btnAgree, 5)

            // The close icon and cancel button behave alike: notify the caller, then dismiss
            // without recording agreement.
            ivClose.setOnClickListener {
                onCloseListener?.invoke()
                dismiss()
            }
            btnCancel.setOnPressClick {
                onCloseListener?.invoke()
                dismiss()
            }
            // countDown takes three callbacks: the start keeps the countdown's scope, the end
            // removes the mask, makes the dialog non-cancelable and attaches the dismiss handler
            // (so agree does nothing until then), and each tick updates the label.
            requireActivity().countDown(
                { countDownScope -> scope = countDownScope },
                {
                    this@TermsAndConditionsDialog.isCancelable = false
                    btnAgree.isClickable = true
                    btnAgree.setEnabledWithForeground(true, null)
                    binding.btnAgree.setOnPressClick {
                        // Agreement is saved as true under the "is_agree" key before the dialog
                        // closes.
                        MMKVUtils.encodeValue(true, "is_agree")
                        dismiss()
                    }
                },
                { time -> setAgreeButtonText(btnAgree, time) }
            )
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.8f)
        dialog?.setOnKeyListener(BackKeyListener())
        // With outside touches and the cancelable flag both off, neither a touch outside nor
        // back-cancel closes the sheet. Back key events go to BackKeyListener.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setOnShowListener(DialogShowListener(this, 0))
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DhDialogTermsAndConditionsBinding =
        DhDialogTermsAndConditionsBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NO_TITLE, R.style.DhCustomDialogTheme1)
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView stops any later tick or end callback from touching
        // the binding's views after they are torn down.
        scope?.cancel()
        scope = null
        super.onDestroyView()
    }

}
