/*
 * Draws a white stroked rectangle from the left edge across the progress share of the view width,
 * where progress is a fraction from 0 to 1. setValue turns a raw value into that fraction using
 * the max stored by setMax. Setting progress triggers a redraw.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ColorLineProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val center = PointF(0f, 0f)
    private var strokeWidth = 2.6f * resources.displayMetrics.density // 默认描边宽度
    private var max = 100L

    private val arcPath = Path()

    // 视觉配置
    private val progressColor =
        Color.parseColor("#FFFFFF") // 白色
    val rect = Rect()

    init {
        // 完成轨迹
        paint.apply {
            style = Paint.Style.STROKE
            color = progressColor
            strokeWidth = this@ColorLineProgressView.strokeWidth
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fraction outside 0..1 draws nothing at all, rather than being clamped.
        if (progress < 0 || progress > 1f) return

        // 计算进度
        val percent = (width * progress).toInt()

        rect.set(0, 0, percent, height)

        canvas.drawRect(rect, paint)

    }

    fun setMax(m: Long) {
        // This does not redraw or recompute progress; the new max only takes effect on the next
        // setValue.
        max = m
    }

    /**
     * 按最大值换算并设置进度
     */
    fun setValue(value: Long) {
        // Example: max 200 and value 50 give 0.25. A value above the max gives a fraction over 1,
        // which onDraw skips.
        progress = (value * 1F / max)
        invalidate()
    }


}
