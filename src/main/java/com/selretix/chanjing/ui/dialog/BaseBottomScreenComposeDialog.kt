/*
 * Base for Compose dialogs pinned to the bottom edge at full width, built on the configuration
 * that BaseComposeDialogFragment fills during onCreate. onCreateDialog applies the cancel flags
 * and turns off decor fitting so insets reach the content. It also sets gravity and width, and
 * enlarges a fixed height by the current keyboard height. onCreateView wraps a ComposeView, filled
 * by the subclass through setComposeContent, in a FrameLayout that gets an insets listener from
 * WindowInsetsHelper.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import com.selretix.chanjing.R
import com.selretix.lib_base.util.WindowInsetsHelper

/**
 * 底部弹出式 Compose 对话框基类
 * 对话框显示在屏幕底部，宽度铺满，高度取自对话框配置
 */
open class BaseBottomScreenComposeDialog : BaseComposeDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already run configureDialog; the style must be set before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.TransBackgroundFullScreenDialogStyleNoEdge)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside)
        dialog.setCancelable(mDialogConfig.cancellable)
        // DialogFragment later pushes its own isCancelable value onto the dialog, so both are set
        // to keep them from disagreeing.
        isCancelable = mDialogConfig.cancellable

        dialog.window?.let { window ->
            // 启用边缘到边缘模式，确保能获取到窗口边距信息
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val attrs = window.attributes
            if (attrs != null) {
                attrs.gravity = Gravity.BOTTOM
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
                // WRAP_CONTENT and MATCH_PARENT are kept as is. Any other height gets the current keyboard height
                // added, e.g. config 800 px, decor height 2400, visible bottom 1500 → 900 px
                // keyboard → 1700 px window.
                attrs.height = if (mDialogConfig.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
                    mDialogConfig.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    mDialogConfig.height
                } else {
                    val originHeight = mDialogConfig.height
                    // The host activity's window is measured, because the dialog's window is not
                    // shown yet; the keyboard height is read only here, at creation.
                    val decorView = requireActivity().window.decorView
                    val visibleDisplayFrame = Rect()
                    decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
                    // 这里的值 才是WindowInsets.getInsets(WindowInsets.Type.ime()).bottom
                    val imeHeight = decorView.height - visibleDisplayFrame.bottom
                    // A negative difference is clamped to 0, so the window never shrinks below the
                    // configured height.
                    val fixImeHeight = if (imeHeight > 0) imeHeight else 0
                    originHeight +  fixImeHeight
                }
            }

            // Reassigning the attributes is what applies the gravity and size changes to the
            // window.
            window.attributes = attrs
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 创建边缘到边缘容器
        val edgeToEdgeContainer = FrameLayout(requireContext())

        // 设置WindowInsets监听器处理边距
        WindowInsetsHelper.setInsetsListener(edgeToEdgeContainer, false)

        // 创建ComposeView并设置其内容
        val composeView = ComposeView(requireContext())
        // The subclass sets content before the view is attached; the base implementation leaves it
        // empty.
        setComposeContent(composeView)

        // 添加到容器中
        edgeToEdgeContainer.addView(
            composeView,
            FrameLayout.LayoutParams(
                mDialogConfig.width,
                mDialogConfig.height
            )
        )

        return edgeToEdgeContainer
    }
}
