/*
 * Scroll view that paints white fades over its top and bottom 100 px edges, and each fade gets
 * stronger as more content lies beyond that edge. updateGradients rebuilds both shaders from the
 * scroll offset, the child height and the view height. It runs on every scroll and size change,
 * and dispatchDraw paints the fades over the children.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class GradientNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val fadeHeight = 100f // 渐变高度
    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    private var scrollY = 0
    private var contentHeight = 0
    private var viewHeight = 0

    init {
        setWillNotDraw(false)
        setChildrenDrawingOrderEnabled(true)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val saveCount = canvas.save()
        // Shifts the canvas by the scroll offset so the fade rectangles stay pinned to the visible
        // viewport instead of scrolling with the content.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        // 绘制顶部渐变
        paint.shader = topGradient
        canvas.drawRect(0f, 0f, width.toFloat(), fadeHeight, paint)

        // 绘制底部渐变
        paint.shader = bottomGradient
        canvas.drawRect(0f, height - fadeHeight, width.toFloat(), height.toFloat(), paint)
        canvas.restoreToCount(saveCount)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollY = t
        updateGradients()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        updateGradients()
    }

    private fun updateGradients() {
        val child = getChildAt(0)
        contentHeight = child?.height ?: 0

        // 顶部渐变：从白色到透明
        val topAlpha = (255 * (scrollY.toFloat() / fadeHeight).coerceAtMost(1f)).toInt()
        topGradient = LinearGradient(
            0f, 0f, 0f, fadeHeight,
            Color.argb(topAlpha, 255, 255, 255),
            0,
            Shader.TileMode.CLAMP
        )

        // 底部渐变：从透明到白色
        val bottomAlpha =
            if (contentHeight - viewHeight > 0) {
                // The bottom alpha follows the distance left to scroll. With content 1000, view
                // 600 and scrollY 350, 50 px remain, which gives 127. At the end of the content it
                // reaches 0.
                255 * ((contentHeight - viewHeight - scrollY).toFloat() / fadeHeight).coerceAtMost(
                    1f
                )
            } else 0f
        bottomGradient = LinearGradient(
            0f, viewHeight - fadeHeight, 0f, viewHeight.toFloat(),
            0, Color.argb(bottomAlpha.toInt(), 255, 255, 255),
            Shader.TileMode.CLAMP
        )
    }
}
