package com.selretix.chanjing.ui.script.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * A loading image that turns round continuously (one turn a second) while it is attached and
 * shown, and stops when hidden or detached.
 */
class AutoRotateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Made on first start: the view's constructor may already report a visibility change.
    private var rotateAnimator: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRotation()
    }

    override fun onDetachedFromWindow() {
        rotateAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRotation()
    }

    private fun updateRotation() {
        if (isAttachedToWindow && isShown) {
            val animator = rotateAnimator ?: ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }.also { rotateAnimator = it }
            if (!animator.isStarted) animator.start()
        } else {
            rotateAnimator?.cancel()
        }
    }
}
