/*
 * Draws a round progress ring: a full grey circle as the track, an orange arc for the completed
 * share, and that share as a whole-number percentage in the middle. onSizeChanged works out the
 * centre, radius and text size that onDraw reads. setStrokeWidth rebuilds the paints and then runs
 * that size step again, so the stored values stay in step. Setting progress or the max only
 * triggers a redraw.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.text.DecimalFormat
import kotlin.math.min

/**
 * 圆圈进度条
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 更新进度 */
    var progress = 0
        set(value) {
            // Clamped against the max that holds at the moment of setting, so with max 100 a value
            // of 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private var max = 100

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arcPath = Path()
    private val center = PointF()
    private var radius = 0f
    /**
     * Kept in pixels, as 2.6dp times the screen density. The radius subtracts it so the
     * round-capped stroke stays inside the view.
     */
    private var strokeWidth = 2.6f * resources.displayMetrics.density // 默认描边宽度
    private val decimalFormat = DecimalFormat("0")

    // 视觉配置
    private val progressColor = Color.parseColor("#FB6A3C") // 深橙色
    private val trackColor = Color.parseColor("#BCC1CD")    // 亮灰色

    init {
        setupPaints()
    }

    private fun setupPaints() {
        // 未完成轨迹
        trackPaint.apply {
            style = Paint.Style.STROKE
            color = trackColor
            strokeWidth = this@CircularProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 完成轨迹
        progressPaint.apply {
            style = Paint.Style.STROKE
            color = progressColor
            strokeWidth = this@CircularProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 百分比文字
        textPaint.apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 24f * resources.displayMetrics.density // 默认字号
            setShadowLayer(
                1f * resources.displayMetrics.density,
                0f,
                0f,
                Color.BLACK
            ) // 默认阴影（黑色）
        }
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        center.set(w / 2f, h / 2f)
        // Example: a 200x160 px view at density 2 has a stroke of 5.2 px and a radius of 80 - 5.2
        // = 74.8 px.
        radius = (min(w, h) / 2f) - strokeWidth // 自动留出描边宽度
        // 文字大小取短边的四分之一
        textPaint.textSize = min(w, h) / 4f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 灰色轨迹
        canvas.drawCircle(center.x, center.y, radius, trackPaint)

        // 橙色进度
        if (progress > 0) {
            arcPath.reset()
            // Example: progress 25 of max 100 gives a 90 degree sweep. Starting at -90 degrees
            // puts the arc's start at the top, and a positive sweep runs clockwise on an Android
            // canvas.
            val sweep = (progress.toFloat() * 360f / max)
            arcPath.arcTo(
                RectF(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius,
                    center.y + radius
                ),
                -90f,
                sweep,
                false
            )
            canvas.drawPath(arcPath, progressPaint)
        }

        // 百分比文字（自动垂直居中）
        val text = decimalFormat.format(progress.toFloat() / max * 100) + "%"
        // The ascent is negative and the descent positive, so shifting the baseline by half their
        // sum centres the glyphs vertically on center.y.
        val textY = center.y - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, center.x, textY, textPaint)
    }

    // --- 公共方法 ---

    /** 设置最大值 */
    fun setMax(maxValue: Int) {
        max = maxValue
        invalidate()
    }

    /** 动态修改描边宽度 */
    fun setStrokeWidth(width: Float) {
        // The argument is in dp and is converted to pixels here.
        strokeWidth = width * resources.displayMetrics.density
        setupPaints()
        // The paints hold their own stroke width, so they are set up again. setupPaints also puts
        // the text size back to 24dp, so the size-based values are worked out again here.
        onSizeChanged(this.width, this.height, this.width, this.height)
        requestLayout()
        invalidate()
    }
}
