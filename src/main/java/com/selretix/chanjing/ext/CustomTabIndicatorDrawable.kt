/*
 * Draws a tab indicator: a rounded rectangle of fixed pixel size, centred across the bounds and
 * resting on their bottom edge, filled with a colour parsed from a hex string.
 */
package com.selretix.chanjing.ext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CustomTabIndicatorDrawable(
    private val widthPx: Int,
    private val heightPx: Int,
    private val colorHex: String,
) : Drawable() {

    private val paint = Paint().apply {
        // Color.parseColor throws IllegalArgumentException for an unparseable colorHex, so a bad
        // string fails at construction.
        color = Color.parseColor(colorHex)
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // 居中计算
        val left = bounds.left + (bounds.width() - widthPx) / 2
        val top = bounds.bottom - heightPx  // 从底部向上绘制
        val right = left + widthPx
        val bottom = bounds.bottom

        val radius = 4.dp
        canvas.drawRoundRect(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
            radius,
            radius,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
