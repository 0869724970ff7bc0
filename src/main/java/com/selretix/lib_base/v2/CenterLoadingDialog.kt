/*
 * Dialog implementing LoadingDialog that shows an inflated loading layout centered in its
 * activity. The layout is shifted up by the status bar height and has a settable state text.
 */
package com.selretix.lib_base.v2

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selretix.lib_base.databinding.LibBaseDialogLoadingBinding
import com.selretix.lib_base.interfaces.LoadingDialog
import com.gyf.immersionbar.ImmersionBar

open class CenterLoadingDialog(val activity: Activity) : Dialog(activity),
    LoadingDialog {

    private val binding = LibBaseDialogLoadingBinding.inflate(LayoutInflater.from(context))
    override val dialog: Dialog
        get() = this

    init {
        this.apply {
            setContentView(binding.root)
            // Clearing the background drawable removes the default dialog frame, so only the
            // layout shows.
            window?.setBackgroundDrawable(null)
            window?.attributes?.apply {
                gravity = Gravity.CENTER
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Moves the dialog up by the status bar height.
                y = -ImmersionBar.getStatusBarHeight(activity)
                // Reassigning the attributes applies the changed gravity, height and offset to the
                // window.
                window?.attributes = this
            }
        }
    }

    fun setStateInfoText(info: String) {
        this.binding.tvStateDesc.text = info
    }

    companion object
}
