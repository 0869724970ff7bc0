/*
 * Draws a colour swatch: a rounded fill in the chosen colour, inset from the edges, plus a white
 * rounded border along the outer edge when the view is selected. onSizeChanged works out both
 * rectangles from the view size, and onDraw only paints them, so a gap stays between the fill and
 * the border. setLumpColor stores the colour and redraws. The selected state comes from
 * View.isSelected.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selretix.chanjing.app.kit.UiAssistant

class ColorBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lumpColor = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These sizes are converted from dp to pixels once, when the view is created, through
     * UiAssistant.
     */
    private val cornerRadius = with(UiAssistant) { 6f.dpToPx(context) }
    private val borderWidth = with(UiAssistant) { 2f.dpToPx(context) }
    private val borderCornerRadius = with(UiAssistant) { 8f.dpToPx(context) }
    private val borderColor = Color.WHITE
    private val inset = with(UiAssistant) { 2f.dpToPx(context) } // 内缩距离

    private val fillRect = RectF()
    private val borderRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制主体色块（使用内缩后的区域）
        paint.color = lumpColor
        // One paint is shared by both shapes, so its colour and style are set again before each
        // shape.
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, paint)

        // 绘制选中边框（使用原始区域）
        if (isSelected) {
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            canvas.drawRoundRect(borderRect, borderCornerRadius, borderCornerRadius, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fillRect.setEmpty()
        // 计算内缩后的填充区域
        fillRect.set(
            borderWidth + inset, // 左
            borderWidth + inset, // 上
            w - borderWidth - inset, // 右
            h - borderWidth - inset // 下
        )

        // 边框区域
        borderRect.setEmpty()
        // A stroke is centred on its path, so moving the edges in by half the stroke width keeps
        // the whole border inside the view.
        borderRect.set(
            borderWidth / 2,
            borderWidth / 2,
            w - borderWidth / 2,
            h - borderWidth / 2
        )
    }

    fun setLumpColor(color: Int) {
        lumpColor = color
        invalidate()
    }
}
