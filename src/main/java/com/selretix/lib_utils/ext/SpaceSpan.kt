/*
 * Span that replaces its text with a fixed-width rectangle filled in the given color, which is
 * transparent by default.
 */
package com.selretix.lib_utils.ext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpaceSpan (
    private val width: Int, // 空格宽度
    color: Int = Color.TRANSPARENT // 可选参数：空格颜色
) : ReplacementSpan() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * Fills from x to x plus width across the full line height, using this span's own paint rather
     * than the text paint.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 透明绘制空格区域
        canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), this.paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Font metrics are left untouched, so the line height follows the surrounding text.
        return width
    }
}
