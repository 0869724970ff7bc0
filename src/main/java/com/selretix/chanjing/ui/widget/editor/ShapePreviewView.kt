/*
 * Draws one preview shape of a fixed colour, as a circle, square or triangle, filled or outlined.
 * Each draw reads the two public fields, so a caller that changes them has to call invalidate
 * itself.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 形状预览视图
 */
class ShapePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only "circle", "square" and "triangle" draw anything; any other value leaves the view blank.
     */
    var shapeType: String = "circle"
    /**
     * Only "solid" fills the shape; any other value draws just the outline with strokePaint.
     */
    var fillStyle: String = "solid"
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f // 描边宽度
    }
    private val shapePath = Path() // 用于绘制三角形

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before layout the size is zero, so nothing is drawn.
        if (width <= 0 || height <= 0) return

        // 根据 fillStyle 设置画笔颜色
        val shapeColor = Color.parseColor("#FF6D3E")
        if (fillStyle == "solid") {
            fillPaint.color = shapeColor
            strokePaint.color = Color.TRANSPARENT // 实心时描边透明
        } else {
            fillPaint.color = Color.TRANSPARENT // 描边时填充透明
            strokePaint.color = shapeColor
        }
        // 描边/填充宽度考虑边距
        val padding = if (fillStyle != "solid") strokePaint.strokeWidth / 2f + 2f else 0f
        val drawingRect = RectF(padding, padding, width - padding, height - padding)

        val paint = if (fillStyle == "solid") fillPaint else strokePaint

        when (shapeType) {
            "circle" -> {
                // The radius comes from the shorter side. For example, a 100×60 outlined view
                // gives an inset rect of 92×52 and a radius of 26, centred on the view.
                val radius = min(drawingRect.width(), drawingRect.height()) / 2f
                val centerX = width / 2f
                val centerY = height / 2f
                canvas.drawCircle(centerX, centerY, radius, paint)
            }
            "square" -> {
                canvas.drawRect(drawingRect, paint)
            }
            "triangle" -> {
                // The path is a reused field, so it is cleared before the triangle is rebuilt on
                // each draw.
                shapePath.reset()
                // 上顶点
                shapePath.moveTo(drawingRect.centerX(), drawingRect.top)
                // 右下顶点
                shapePath.lineTo(drawingRect.right, drawingRect.bottom)
                // 左下顶点
                shapePath.lineTo(drawingRect.left, drawingRect.bottom)
                shapePath.close()
                canvas.drawPath(shapePath, paint)
            }
        }
    }
}
