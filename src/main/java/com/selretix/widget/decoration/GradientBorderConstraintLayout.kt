package com.selretix.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout with a rounded border stroked in a left-to-right colour gradient over its
 * children; transparent colours hide the border.
 */
class GradientBorderConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val borderWidth = 2f * density
    private val cornerRadius = 8f * density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }
    private val rect = RectF()
    private var borderColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)

    init {
        setWillNotDraw(false)
    }

    fun setBorderGradientColors(vararg colors: Int) {
        borderColors = if (colors.size >= 2) colors.copyOf() else intArrayOf(colors.firstOrNull() ?: 0, colors.firstOrNull() ?: 0)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (borderColors.all { Color.alpha(it) == 0 }) return
        val half = borderWidth / 2f
        rect.set(half, half, width - half, height - half)
        borderPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, borderColors, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
    }
}
