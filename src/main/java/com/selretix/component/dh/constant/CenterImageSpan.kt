/*
 * Draws the drawable centred on the text line instead of on the baseline, taking the midpoint of
 * the top (baseline plus ascent) and baseline plus descent from the paint's font metrics.
 */
package com.selretix.component.dh.constant

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.core.graphics.withTranslation

class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE) {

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
        val drawable = getDrawable()

        // 获取文本的顶部位置（基线加上 ascent）
        val lineBaseline = y + paint.fontMetricsInt.ascent
        // 获取文本的中心位置
        val lineCenter = (y + paint.fontMetricsInt.descent + lineBaseline) / 2

        // 计算图片绘制的垂直位置，使其中心与文本中心对齐
        val transY = lineCenter - drawable.bounds.height() / 2

        // 平移画布后绘制图片，结束后恢复画布状态
        canvas.withTranslation(x, transY.toFloat()) {
            drawable.draw(canvas)
        }
    }
}
