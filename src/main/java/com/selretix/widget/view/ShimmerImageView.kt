package com.selretix.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image with a light band sweeping across it while it shimmers. Each run of [shimmerRunnable]
 * moves the band one step; a pass across the width counts one repeat, and the sweep ends after
 * [repeatCount] passes or at [stopShimmer].
 */
class ShimmerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField var isShimmering = false
    @JvmField var repeatCount = 1
    @JvmField var currentRepeat = 0

    /** Share of the width the band has crossed in the current pass, 0..1. */
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()

    @JvmField val shimmerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isShimmering) return
            progress += STEP
            if (progress >= 1f) {
                progress = 0f
                currentRepeat++
                if (currentRepeat >= repeatCount) {
                    stopShimmer()
                    return
                }
            }
            invalidate()
            postDelayed(this, FRAME_MILLIS)
        }
    }

    fun stopShimmer() {
        isShimmering = false
        progress = 0f
        removeCallbacks(shimmerRunnable)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0f, 0f, w / 3f, 0f,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isShimmering || width == 0) return
        // The band starts left of the view and leaves it on the right.
        shaderMatrix.setTranslate(-width / 3f + progress * (width + width / 3f), 0f)
        paint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(shimmerRunnable)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP = 0.04f
        const val FRAME_MILLIS = 16L
    }
}
