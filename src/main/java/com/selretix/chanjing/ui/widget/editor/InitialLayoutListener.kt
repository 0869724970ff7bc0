/*
 * Defers the first canvas layout until the container has a size: on each pre-draw pass it checks
 * the container, and once both sides are positive it unregisters itself and runs
 * CanvasManager.updateCanvasLayout.
 */
package com.selretix.chanjing.ui.widget.editor

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.selretix.chanjing.app.kit.LogPrinter

internal class InitialLayoutListener(
    private val container: FrameLayout,
    private val manager: CanvasManager
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        container.run {
            // 容器尺寸确定后更新画布布局
            if (width > 0 && height > 0) {
                LogPrinter.logMessage("CanvasManager.initialize - 检查画布位置 - onPreDraw 触发，容器尺寸已确定")
                LogPrinter.logMessage("CanvasManager.initialize - 检查画布位置 - canvasContainer size: ${width}x${height}")
                val vto = viewTreeObserver
                // Unregistering first makes the layout run only once.
                vto?.removeOnPreDrawListener(this@InitialLayoutListener)
                manager.updateCanvasLayout()
                return true
            }
        }
        // Returning false cancels this frame's draw, so nothing is drawn at the wrong scale while
        // the container is still zero-sized.
        return false
    }
}
