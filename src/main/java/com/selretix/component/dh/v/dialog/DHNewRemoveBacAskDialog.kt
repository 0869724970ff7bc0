/*
 * Asks the user to pick a left or a right option and reports the choice through onResultCallback
 * when submit is tapped. The left option starts selected, and the two click handlers keep exactly
 * one option selected. Setting up the events also posts a report event on the default EventBus.
 * onStart makes the window fill the screen, anchored at the bottom.
 */
package com.selretix.component.dh.v.dialog

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.component.dh.databinding.DhDialogNewRemoveBacAskBinding
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.back_remove_ask_dialog_show
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_utils.ext.setOnClickAction
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

open class DHNewRemoveBacAskDialog :
    BaseDialogFragment<DhDialogNewRemoveBacAskBinding>() {
    var onResultCallback: ((Boolean) -> Unit)? = null
    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun initBindingEvents(viewBinding: ViewBinding) {
        val binding = binding
        this.binding?.apply {
            // Left is the default, so submitting without a tap reports false.
            lyLeft.isSelected = true

            btnSubmit.setOnClickAction {

                onResultCallback?.let {
                    // The callback receives true only when the right option is selected.
                    it(lyRight.isSelected)
                }
                dismiss()

            }
            lyLeft.setOnClickAction {
                lyLeft.isSelected = true
                lyRight.isSelected = false

            }
            lyRight.setOnClickAction {
                lyLeft.isSelected = false
                lyRight.isSelected = true

            }
            // 拦截点击，避免传到根布局关闭弹窗
            dialogMain.setOnClickListener {
            }
            // dialogMain consumes its own clicks, so this fires only for taps outside it. It
            // closes the dialog without calling onResultCallback.
            root.setOnClickListener {
                dismiss()
            }

        }
        // Posted each time the binding events are set up, recording that the dialog was shown.
        EventBus.getDefault().post(DhReportEvent(back_remove_ask_dialog_show))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //沉浸式
        ImmersionBar.with(this)
            .init()

    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window

        if (window != null) {
            window.attributes = window.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DhDialogNewRemoveBacAskBinding {
        return DhDialogNewRemoveBacAskBinding.inflate(inflater, container, false)
    }

}
