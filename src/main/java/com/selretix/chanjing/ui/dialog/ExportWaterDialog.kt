/*
 * Shows a bottom sheet that offers export without or with a watermark. It supplies its binding
 * through inflateBinding and wires clicks in onBindingStarted, both hooks of BaseDialogFragment.
 * Each export button dismisses first and then runs its stored listener, and cancel only dismisses.
 * The listeners live in plain fields set through setter methods, so a recreated fragment has none.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogExportWaterBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_utils.ext.setOnPressClick

class ExportWaterDialog : BaseDialogFragment<DialogExportWaterBinding>() {

    private var onExportNoWaterClickListener: (() -> Unit)? = null
    private var onExportWaterClickListener: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogExportWaterBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called in onAttach, before the dialog is created, so the transparent style applies to
        // it.
        setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.run {
            // Darkens what lies behind to 85% and animates the window with
            // ExportWaterDialogAnimation.
            setDimAmount(0.85f)
            setWindowAnimations(R.style.ExportWaterDialogAnimation)
            // Assigning the attributes back is what makes the window take up the new gravity and
            // size.
            attributes = attributes.also {
                //dialog底部显示
                it.gravity = Gravity.BOTTOM
                //dialog全屏（去除四个角间距）
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                //dialog高度wrap_content
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onBindingStarted(binding: DialogExportWaterBinding) {
        binding.run {
            // dismissAllowingStateLoss lets a tap close the sheet even after the host's state is
            // saved.
            binding.tvCancel.setOnPressClick { dismissAllowingStateLoss() }
            binding.flExportNoWater.setOnPressClick {
                dismissAllowingStateLoss()
                // Runs after dismiss; a null listener means the tap only closes the sheet.
                onExportNoWaterClickListener?.invoke()
            }
            binding.tvExportWater.setOnPressClick {
                dismissAllowingStateLoss()
                onExportWaterClickListener?.invoke()
            }
        }
    }

    fun getOnExportNoWaterClickListener(): (() -> Unit)? {
        return onExportNoWaterClickListener
    }

    fun getOnExportWaterClickListener(): (() -> Unit)? {
        return onExportWaterClickListener
    }

    fun setOnExportNoWaterClickListener(block: () -> Unit) {
        this.onExportNoWaterClickListener = block
    }

    fun setOnExportWaterClickListener(block: () -> Unit) {
        this.onExportWaterClickListener = block
    }

}
