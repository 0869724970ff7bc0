/*
 * Bottom sheet about uploading a video authorization, offering upload and close actions. A
 * listener set through setOnActionListener receives onConfirm when the upload button is tapped,
 * just before the sheet dismisses. The close icon only dismisses.
 */
package com.selretix.component.dh.v.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selretix.component.dh.databinding.DhDialogVideoAuthorizationUploaderBinding
import com.selretix.lib_base.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref

class VideoAuthorizationUploaderDialog: BaseBottomSheetDialogFragment<DhDialogVideoAuthorizationUploaderBinding>() {


    interface OnActionListener {
        fun onConfirm()
    }

    /**
     * Stays null until setOnActionListener is called. Without a listener, the upload tap only
     * dismisses.
     */
    internal var actionListener: OnActionListener? = null

    override fun initListeners(binding: DhDialogVideoAuthorizationUploaderBinding) {
        val isCity = Ref.BooleanRef()
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            btnUpload.setOnClickListener {
                actionListener?.onConfirm()
                isCity.element = true
                dismiss()
            }
            btnScreenShot.setOnClickListener {
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): DhDialogVideoAuthorizationUploaderBinding {
        // Inflated against the container without attaching, so the fragment framework adds the
        // root view itself.
        return DhDialogVideoAuthorizationUploaderBinding.inflate(inflater, container, false)
    }

    fun setOnActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

}
