/*
 * Shows a centered notice that an underage spending limit was reached and lets the caller react to
 * it. Callers build it with newInstance, which also sets the process-wide limitToday flag, and
 * then register callbacks. Pressing tvKnow runs the buttons-finished handler and then dismisses,
 * after which onDismiss runs the dismiss listener, so that path fires both callbacks in that
 * order. Any other way of closing fires only the dismiss listener.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.DialogInterface
import androidx.core.os.bundleOf
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogUnderageUpperLimitReminderBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnPressClick
import com.gyf.immersionbar.ktx.statusBarHeight

//未成年上限提醒
class UnderageUpperLimitReminderDialog : BaseDialogFragment<DialogUnderageUpperLimitReminderBinding>() {
    /**
     * Both callbacks live only in memory. A dialog recreated by the fragment manager starts with
     * them null, and the safe invoke calls then do nothing.
     */
    private var dismissListener: (() -> Unit)? = null
    private var buttonsFinishedHandler: (() -> Unit)? = null

    /** Runs whenever the dialog goes away. */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** Runs when the user closes the dialog with its button. */
    fun setOnButtonsFinishedHandler(handler: () -> Unit) {
        buttonsFinishedHandler = handler
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogUnderageUpperLimitReminderBinding {
        return DialogUnderageUpperLimitReminderBinding.inflate(layoutInflater)
    }

    override fun onBindingStarted(binding: DialogUnderageUpperLimitReminderBinding) {
        binding.apply {
            tvKnow.setOnPressClick {
                // This is invoked first, so on this path the handler always runs before the
                // dismiss listener that onDismiss calls.
                buttonsFinishedHandler?.invoke()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_theme)
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.55f)
            // 设置弹出和消失动画效果。
            setWindowAnimations(R.style.DefaultDialogAnimation)
            // 设置弹窗显示效果。
            val layoutParams = attributes
            layoutParams.apply {
                gravity = Gravity.CENTER
                width = requireActivity().getScreenWidth() - 24.dpToPx() * 2
                height = WindowManager.LayoutParams.WRAP_CONTENT
                y = -statusBarHeight
            }
            attributes = layoutParams
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    companion object {
        /** Set once the limit reminder has been shown; later hits of the limit only toast. */
        @JvmStatic
        var limitToday = false

        /** type: the limit that was reached ("day", "month", "quarter", or empty when unknown). */
        fun newInstance(type: String) = UnderageUpperLimitReminderDialog().apply {
            arguments = bundleOf("type" to type)
            // The flag is set when the instance is built, not when it is shown, and nothing in
            // this class sets it back to false.
            limitToday = true
        }
    }
}
