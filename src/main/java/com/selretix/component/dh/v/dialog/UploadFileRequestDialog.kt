/*
 * Bottom sheet asking about a file upload, with a close button and two confirming buttons. The
 * caller registers an OnActionListener through setOnActionListener. btnNotRemind and btnRoger both
 * call onConfirm and then dismiss, while btnClose dismisses without notifying the listener.
 */
package com.selretix.component.dh.v.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogUploadFileRequestBinding
import com.selretix.lib_base.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref

/**
 * 上传文件请求弹窗
 */
class UploadFileRequestDialog : BaseBottomSheetDialogFragment<DhDialogUploadFileRequestBinding>() {


    interface OnActionListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Null until setOnActionListener is called. Because of the ?. call, taps still dismiss without
     * any callback when it is null.
     */
    internal var actionListener: OnActionListener? = null

    override fun initListeners(binding: DhDialogUploadFileRequestBinding) {
        val isCity = Ref.BooleanRef()
        with(binding) {
            btnClose.setOnClickListener {
                dismiss()
            }
            btnNotRemind.setOnClickListener {
                // onConfirm runs before dismiss, while the fragment is still attached.
                actionListener?.onConfirm()
                isCity.element = true
                dismiss()
            }
            btnRoger.setOnClickListener {
                actionListener?.onConfirm()
                isCity.element = true
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style is set in onAttach so it applies before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DhCustomDialogTheme1)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DhDialogUploadFileRequestBinding =
        DhDialogUploadFileRequestBinding.inflate(inflater, container, false)

    fun setOnActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

}
