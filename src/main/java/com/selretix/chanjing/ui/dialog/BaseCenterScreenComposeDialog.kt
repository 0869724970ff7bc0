/*
 * Base for Compose dialogs shown in the middle of the screen with the dialog theme and a window
 * animation style. onCreateDialog applies the cancel flags from mDialogConfig and sets a fixed
 * navigation bar color. onCreateView places the subclass's ComposeView at the center of a
 * FrameLayout, sized by the configured width and height.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R

/**
 * 中心屏幕弹框
 */
open class BaseCenterScreenComposeDialog:BaseComposeDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so configureDialog has already filled mDialogConfig before
        // onCreateDialog reads it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        //设置是否点击外部消失
        dialog.setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside)
        //设置是否可取消
        dialog.setCancelable(mDialogConfig.cancellable)
        // Keeps DialogFragment's own flag in step with the dialog, since the fragment reapplies it
        // later.
        isCancelable = mDialogConfig.cancellable

        dialog.window?.setWindowAnimations(R.style.AppTheme_WindowAnimationStyle)

        dialog.window?.navigationBarColor = android.graphics.Color.parseColor("#080C14")

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val frameLayout = FrameLayout(requireContext())
        // 创建ComposeView并设置其内容
        val composeView = androidx.compose.ui.platform.ComposeView(requireContext())
        // 设置Compose内容，由子类实现
        setComposeContent(composeView)

        // 创建布局参数并设置居中
        val layoutParams = FrameLayout.LayoutParams(
            mDialogConfig.width,
            mDialogConfig.height
        ).apply {
            // Centering only shows when the configured size is smaller than the container.
            gravity = android.view.Gravity.CENTER
        }

        frameLayout.addView(composeView, layoutParams)

        return frameLayout
    }
}
