/*
 * Watches global layout passes to judge whether the soft keyboard is open, and pads the scroll
 * view's bottom while it is.
 */
package com.selretix.chanjing.ui.activity.vip

import android.graphics.Rect
import android.view.ViewTreeObserver

class KeyboardLayoutListener(
    val fragment: VipSubscribeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    /**
     * Pixel threshold of 100 plus 16dp; at density 3 that is 100 + 48 = 148 px.
     */
    private val keyboardThreshold = 100f + (16f * fragment.resources.displayMetrics.density)

    override fun onGlobalLayout() {
        val binding = fragment.binding
        binding.root.getWindowVisibleDisplayFrame(visibleFrame)
        // Screen height hidden below the visible frame, which grows when the keyboard covers part
        // of the window.
        val navigationBarHeight = binding.root.rootView.height - visibleFrame.bottom

        if (navigationBarHeight > keyboardThreshold) {
            // 键盘弹出时，给滚动区域底部留出空间
            binding.nestedScrollView.setPadding(0, 0, 0, 200)
        } else {
            // 键盘收起，恢复原状
            binding.root.translationY = 0f
            binding.nestedScrollView.setPadding(0, 0, 0, 0)
        }
    }
}
