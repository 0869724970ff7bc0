/*
 * Stateless helpers that start view animations and keep no state between calls. fadeIn and fadeOut
 * use the older Animation API on alpha, and FadeOutListener hides the view once fade-out ends. The
 * other helpers use view.animate() for sliding up and out, sliding in from below, and scaling
 * image views. show offsets the view by its own height, so it needs a laid-out view, and
 * ShowLayoutListener waits for the first layout before it calls show.
 */
package com.selretix.component.dh.utils

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.PI
import kotlin.math.sin

import unnamed.DismissRunnable
import unnamed.SwitchRunnable

/**
 * Slide Animation - 上下滑动图标动画效果
 */
object SlideAnimator {

    /**
     * 淡入效果
     * 动画结束后保持最终状态
     */
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 300L) {
        // Returns early when the view is already VISIBLE, so calling fadeIn on a shown view does
        // not flash it from transparent.
        if (view.visibility == View.VISIBLE) return
        val animation = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            this.fillAfter = true
            setAnimationListener(FadeInListener(null))
        }
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    /**
     * 上滑移出：视图向上滑出并淡出，结束后隐藏
     */
    fun animate(view: View) {
        // Moves up by the view's current height, so a view of height 0 only fades; translationY
        // and alpha keep their end values after GONE, and show sets both again before it animates.
        view.animate()
            .translationY(-view.height.toFloat())
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * 淡出效果
     * 仅对可见视图执行，结束后隐藏视图
     */
    fun fadeOut(view: View) {
        // Only a VISIBLE view is faded, so repeated calls on a hidden view do nothing.
        if (view.visibility != View.VISIBLE) return
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            this.fillAfter = true
            setAnimationListener(FadeOutListener(view))
        }
        view.startAnimation(animation)
    }

    /**
     * 显示内容面板动画
     * 从底部滑入并淡入，同时设置交互属性
     */
    fun show(view: View, duration: Long) {
        // Starts one full height below its resting place; with height 0 (not yet laid out) there
        // is no slide, only the fade.
        view.translationY = view.height.toFloat()
        view.alpha = 0f
        view.visibility = View.VISIBLE

        // 确保视图可以接收点击事件
        view.isClickable = true
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * 弹跳放大动画
     */
    fun bounceZoomImageView(
        imageView: AppCompatImageView,
        duration: Long,
        bounceScale: Float
    ) {
        // Scale is reset to 1 and alpha to 0.35 on each call, so the bounce starts from the same
        // state even if an earlier run left the view scaled.
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        imageView.alpha = 0.35f
        imageView.visibility = View.VISIBLE

        // OvershootInterpolator(1.0f) carries the scale past bounceScale before it settles on it.
        imageView.animate()
            .scaleX(bounceScale)
            .scaleY(bounceScale)
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator(1.0f))
            .withEndAction(DismissRunnable(8))
            .start()
    }

    /**
     * 多次弹跳图标动画
     */
    fun multiBounceZoomImageView(imageView: AppCompatImageView) {
        // Only a visible image view is animated; unlike bounceZoomImageView, scale and alpha are
        // not reset, so it grows from its current scale to 1.5.
        if (imageView.visibility != View.VISIBLE) return
        imageView.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction(SwitchRunnable(imageView, 22))
            .start()
    }

    /**
     * 弹簧插值器
     * 提供更有弹性的动画效果
     */
    class SpringInterpolator(@JvmField val factor: Float = 0.6f) : Interpolator {
        override fun getInterpolation(input: Float): Float {
            // Damped sine around 1: the 2^(-10·input) factor shrinks the swing and the sine has
            // period factor; at input 0 the sine term is -1, so the result is 0, and with factor
            // 0.6 at input 1 it is 1 + 2^-10·sin(150°) ≈ 1.0005.
            val pow = Math.pow(2.0, -10.0 * input)
            return (pow * sin((input - factor / 4.0f) * (2.0 * PI) / factor) + 1.0).toFloat()
        }
    }
}
