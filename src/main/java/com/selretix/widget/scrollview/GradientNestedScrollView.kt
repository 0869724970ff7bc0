/*
 * Draws black-to-transparent bands over the top and bottom edges of the visible area of a
 * NestedScrollView, on top of its scrolled content. onSizeChanged builds both gradients from the
 * current height, and dispatchDraw paints them after the children. Until the first size change
 * both gradients are null and nothing extra is drawn.
 */
package com.selretix.widget.scrollview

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
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * 4dp converted to whole pixels and truncated; at density 2.75 this gives 11px, the height of
     * each band.
     */
    private val fadeHeight = (4 * resources.displayMetrics.density).toInt() // 渐变高度

    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    private val paint = Paint()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 动态生成渐变
        topGradient = LinearGradient(
            0f, 0f, 0f, fadeHeight.toFloat(),
            Color.BLACK, Color.TRANSPARENT, // 黑色 -> 透明
            Shader.TileMode.CLAMP
        )
        // The gradient coordinates are view-local; with h = 800 and fadeHeight = 11 it runs from
        // transparent at y 789 to black at y 800, which matches the rect drawn in dispatchDraw.
        bottomGradient = LinearGradient(
            0f, (h - fadeHeight).toFloat(), 0f, h.toFloat(),
            Color.TRANSPARENT, Color.BLACK,
            Shader.TileMode.CLAMP
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas) // 先绘制原内容

        // 叠加渐变遮罩
        val saveCount = canvas.save()
        // Child drawing uses scrolled content coordinates, so shifting by the scroll offset pins
        // the bands to the window; with scrollY = 300 the top band covers content y 300 to 311.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        if (topGradient != null) {
            paint.shader = topGradient
            canvas.drawRect(0f, 0f, width.toFloat(), fadeHeight.toFloat(), paint)
        }
        if (bottomGradient != null) {
            paint.shader = bottomGradient
            canvas.drawRect(0f, (height - fadeHeight).toFloat(), width.toFloat(), height.toFloat(), paint)
        }
        // Undoes the translation so later drawing on this canvas is not offset by the scroll
        // position.
        canvas.restoreToCount(saveCount)
    }
}
