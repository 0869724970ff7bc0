/*
 * Provides a load-more footer for a SmartRefreshLayout. It shows a looping Lottie loading
 * animation centred in a frame at least 50dp tall, and swaps the animation for a "到底啦" text once
 * there is no more data. The refresh layout drives it: onMoving scrubs the animation frame while
 * the user drags, onStartAnimator plays the animation in a loop, and onFinish stops it.
 * onStateChanged records the latest state so that scrubbing pauses during Loading.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.UiAssistant
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LoadMoreFooter : FrameLayout, RefreshFooter {
    private val animationView: LottieAnimationView
    private val noMoreTextView: TextView

    private var state = RefreshState.None

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        // This is set before the children are built, because the text view copies it as its own
        // minimum height.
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

        noMoreTextView = TextView(context)
        noMoreTextView.textSize = 13f
        noMoreTextView.setTextColor(context.getColor(R.color.color_999999))
        noMoreTextView.gravity = Gravity.CENTER
        noMoreTextView.text = "到底啦"
        // It starts hidden; setNoMoreData toggles it against the animation.
        noMoreTextView.visibility = View.GONE
        noMoreTextView.minHeight = minimumHeight

        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            addView(noMoreTextView, this)
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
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
        // No scrubbing happens while loading is already playing, or when the layout moves by
        // itself rather than from a drag.
        if (state == RefreshState.Loading || !isDragging) return
        val lottieView = animationView
        // The drag fraction maps to a frame, so with maxFrame 60 a percent of 0.5 shows frame 30.
        lottieView.frame = (lottieView.maxFrame * percent).toInt()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView.cancelAnimation()
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {

        animationView.run {
            // Exactly one of the two children is visible at a time.
            if (noMoreData) {
                visibility = View.GONE
                noMoreTextView.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                noMoreTextView.visibility = View.GONE
            }
        }
        return true
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The stored state is read only by onMoving.
        state = newState
    }
}
