/*
 * Global layout listener that unregisters itself on the first layout pass and then calls
 * SlideAnimator.show, so the slide-in starts once the view has a measured height.
 */
package com.selretix.component.dh.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * 首次布局完成后移除自身并执行显示动画
 */
class ShowLayoutListener(private val view: View, private val duration: Long) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        SlideAnimator.show(view, duration)
    }
}
