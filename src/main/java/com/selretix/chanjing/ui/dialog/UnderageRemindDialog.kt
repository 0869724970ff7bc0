/*
 * Shows a centered reminder dialog whose only action, tvConfirm, closes it. onAttach applies the
 * no-title theme before the dialog exists, onBindingStarted wires the button once the layout is
 * inflated, and onStart dims, animates, sizes and positions the window after the dialog has been
 * created.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogUnderageRemindBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnPressClick
import com.gyf.immersionbar.ktx.statusBarHeight

//未成年提醒弹窗
class UnderageRemindDialog: BaseDialogFragment<DialogUnderageRemindBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogUnderageRemindBinding {
        return DialogUnderageRemindBinding.inflate(layoutInflater)
    }

    override fun onBindingStarted(binding: DialogUnderageRemindBinding) {
        binding.apply {
            tvConfirm.setOnPressClick {
                dismiss()
            }
        }
    }
    /**
     * setStyle only takes effect if it is called before the dialog is created, so it runs here,
     * before the base class builds the window.
     */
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
                // This leaves a 24 dp margin on each side. For example, if 24.dpToPx() gives 72 on
                // a 1080 px wide screen, the width is 1080 - 144 = 936.
                width = requireActivity().getScreenWidth() - 24.dpToPx() * 2
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // With centered gravity, a negative y raises the window by the status bar height.
                y = -statusBarHeight
            }
            attributes = layoutParams
        }
    }

}
