/*
 * Shows a centered notice that recharging is unavailable; it is closed through its tvKnow button.
 * onBindingStarted attaches the click handler to the inflated layout, and onStart then dims the
 * background, sets the open and close animation, and sizes the window.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogUnderageUnabletoRechargeBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnPressClick
import com.gyf.immersionbar.ktx.statusBarHeight

//未成年不可充值提醒
class UnderageUnableToRechargeDialog : BaseDialogFragment<DialogUnderageUnabletoRechargeBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogUnderageUnabletoRechargeBinding {
        return DialogUnderageUnabletoRechargeBinding.inflate(layoutInflater)
    }

    override fun onBindingStarted(binding: DialogUnderageUnabletoRechargeBinding) {
        binding.apply {
            tvKnow.setOnPressClick {
                dismiss()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The window only exists once the super call has created the dialog, and the safe calls
        // skip this block when there is no dialog.
        dialog?.window?.apply {
            setDimAmount(0.55f)
            // 设置弹出和消失动画效果。
            setWindowAnimations(R.style.DefaultDialogAnimation)
            // 设置弹窗显示效果。
            val layoutParams = attributes
            layoutParams.apply {
                gravity = Gravity.CENTER
                // The width is the screen width less a 24 dp margin on each side.
                width = requireActivity().getScreenWidth() - 24.dpToPx() * 2
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // A negative y raises the centered window by the status bar height.
                y = -statusBarHeight
            }
            attributes = layoutParams
        }
    }

}
