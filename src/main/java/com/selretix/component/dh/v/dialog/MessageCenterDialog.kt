package com.selretix.component.dh.v.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogMsgBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.selretix.lib_utils.ext.setOnPressClick
import com.gyf.immersionbar.ktx.a

/**
 * Centered dialog whose button opens the system notification settings. onCancelCallback is not
 * invoked anywhere in this class.
 */
class MessageCenterDialog : BaseDialogFragment<DhDialogMsgBinding>() {

    var onCancelCallback: (() -> Unit)? = null

    var title: String? = null

    var desc: String? = null

    @ColorInt
    var descTextColor: Int? = Color.parseColor("#F7F8FA")

    var btnDesc: String? = null

    override fun onBindingStarted(viewBinding: ViewBinding) {
        val binding = binding
        // Opens the system notification settings and closes this dialog in the same tap.
        binding.btnMessageSetting.setOnPressClick {
            startActivity(Intent("android.settings.NOTIFICATION_SETTINGS"))
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setStyle takes effect only before the dialog is created, so it is called from onAttach.
        setStyle(STYLE_NO_TITLE, R.style.DhCustomDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog's window exists only once the dialog
        // has been created.
        val window = dialog?.window
        window?.apply {
            setDimAmount(0.85f)
            setWindowAnimations(R.style.DhCustomDialogAnim)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            // Leaves 52dp on each side. For example, a 1080px screen at density 3 gives 1080 - 156
            // * 2 = 768px.
            lp.width = requireActivity().getScreenWidth() - 52.dpToPx() * 2
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.y = -a(this@MessageCenterDialog)
            attributes = lp
        }
    }

    override fun onBindingDestroyed(viewBinding: ViewBinding) {
        val binding = binding
        // A null color falls back to 0, which is a fully transparent color int.
        binding.tvMessageContent.setTextColor(descTextColor ?: 0)
        title?.let {
            binding.tvMessageTitle.setText(it)
        }
        desc?.let {
            binding.tvMessageContent.setText(it)
        }
        btnDesc?.let {
            binding.btnMessageSetting.setText(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DhDialogMsgBinding {
        return DhDialogMsgBinding.inflate(layoutInflater)
    }

    fun setTextColors(@ColorInt filterAeColor: Int) {
        descTextColor = filterAeColor
    }

}
