/*
 * Base for Compose dialogs covering the whole screen on an opaque background. configureDialog,
 * called from the base onCreate, forces width and height to MATCH_PARENT. onCreateDialog then
 * applies the cancel flags, background and full-size window. onCreateView fills a FrameLayout with
 * the subclass's ComposeView at that size.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.selretix.chanjing.R

/**
 * 全屏 Compose 对话框基类
 * 提供全屏沉浸式对话框体验，支持 Compose UI
 */
open class BaseFullScreenComposeDialog : BaseComposeDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configureDialog has already run inside super.onCreate, before this style takes effect in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.TransBackgroundFullScreenDialogStyle)
    }

    /**
     * 配置全屏对话框参数
     * 
     * @param config 对话框配置对象
     */
    override fun configureDialog(config: DialogConfig) {
        // A subclass that overrides configureDialog replaces these values unless it calls super.
        config.width =  ViewGroup.LayoutParams.MATCH_PARENT
        config.height =  ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        //设置是否点击外部消失
        dialog.setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside)
        //设置是否可取消
        dialog.setCancelable(mDialogConfig.cancellable)
        // DialogFragment reapplies its own flag to the dialog later, so both are set.
        isCancelable = mDialogConfig.cancellable

        // 设置全屏样式
        dialog.window?.apply {
            // 设置背景色
            setBackgroundDrawable(ColorDrawable(0xFF080c14.toInt()))

            // 设置窗口参数
            attributes = attributes?.also {
                // Only the content, sized from mDialogConfig, would otherwise be full size; the
                // window needs MATCH_PARENT too to cover the screen.
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
            }

        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frameLayout = FrameLayout(requireContext())
        // 创建ComposeView并设置其内容
        val composeView = androidx.compose.ui.platform.ComposeView(requireContext())
        // 设置Compose内容，由子类实现
        setComposeContent(composeView)

        // 创建布局参数并设置为全屏
        val layoutParams = FrameLayout.LayoutParams(
            mDialogConfig.width,
            mDialogConfig.height
        )

        frameLayout.addView(composeView, layoutParams)

        return frameLayout
    }

}
