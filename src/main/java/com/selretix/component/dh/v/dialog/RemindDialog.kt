/*
 * Centered notice with a title, a description and one acknowledge button; tapping the button calls
 * onCancelCallback and then dismisses. Callers set the texts on the public fields and the optional
 * description color through setTextColors. onBindingDestroyed copies these into the views, and
 * onStart sizes, dims and positions the window the same way as MessageCenterDialog.
 */
package com.selretix.component.dh.v.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogRemindBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnPressClick
import com.gyf.immersionbar.ImmersionBar
import unnamed.DismissCallback2

class RemindDialog : BaseDialogFragment<DhDialogRemindBinding>() {

    var onCancelCallback: DismissCallback2? = null

    var title: String? = null

    var desc: String? = null

    /**
     * Null means the default color: onBindingDestroyed then falls back to dh_textMainColor from
     * resources.
     */
    var descTextColor: Int? = null

    var btnDesc: String? = null

    override fun onBindingCreated(binding: DhDialogRemindBinding) {
    }

    override fun onBindingStarted(binding: DhDialogRemindBinding) {
        binding.btnKnow.setOnPressClick {
            // The callback is tied to this button tap and runs before dismiss.
            onCancelCallback?.invoke()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NO_TITLE, R.style.DhCustomDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            setDimAmount(0.85f)
            setWindowAnimations(R.style.DhCustomDialogAnim)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            // Width is the screen width minus 52dp per side, and height wraps the content. For
            // example, on a 1080px screen at density 3 the window is 768px wide.
            lp.width = requireActivity().getScreenWidth() - 52.dpToPx() * 2
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.y = -ImmersionBar.getStatusBarHeight(this@RemindDialog)
            attributes = lp
        }
    }

    override fun onBindingDestroyed(binding: DhDialogRemindBinding) {
        binding.tvContent.setTextColor(descTextColor ?: ContextCompat.getColor(binding.tvContent.context, R.color.dh_textMainColor))
        // Null texts leave the layout's own text untouched.
        title?.let {
            binding.tvRemindTitle.setText(it)
        }
        desc?.let {

            binding.tvContent.setText(it)
        }
        btnDesc?.let {
            binding.btnKnow.setText(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DhDialogRemindBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is created
        // unattached.
        return DhDialogRemindBinding.inflate(layoutInflater)
    }

    fun setTextColors(@ColorInt filterAeColor: Int) {
        descTextColor = filterAeColor
    }

}
