/*
 * Provides a pull-to-refresh header for a SmartRefreshLayout. It shows the same looping Lottie
 * loading animation as LoadMoreFooter, 20dp square and centred in a frame at least 50dp tall.
 * While the user drags, onMoving maps the pull fraction to an animation frame. onStartAnimator
 * plays the animation in a loop once refreshing starts, and onFinish cancels it. onStateChanged
 * keeps the latest state so that scrubbing stops during Refreshing.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.UiAssistant
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshHeader : FrameLayout, com.scwang.smart.refresh.layout.api.RefreshHeader {
    private val animationView: LottieAnimationView

    private var state = RefreshState.None
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        minimumHeight = with(UiAssistant) { 50f.dpToPx(context) }.toInt()
        animationView = LottieAnimationView(context)
        animationView.setAnimation(R.raw.loading)
        // The animation loops until onFinish cancels it.
        animationView.repeatCount = LottieDrawable.INFINITE

        val size = with(UiAssistant) { 20f.dpToPx(context) }.toInt()
        LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
            addView(animationView, this)
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.MatchLayout
    }

    override fun getView(): View {
        return this
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        animationView.playAnimation()
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Unlike the footer, this checks Refreshing rather than Loading.
        if (state == RefreshState.Refreshing || !isDragging) return
        val lottieView = animationView
        // Example: a half pull (percent 0.5) with maxFrame 40 shows frame 20.
        lottieView.frame = (lottieView.maxFrame * percent).toInt()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView.cancelAnimation()
        return 0
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The stored state is read only by onMoving.
        state = newState
    }
}
