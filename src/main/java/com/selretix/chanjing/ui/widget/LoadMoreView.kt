/*
 * Draws a fixed-size load-more card by hand: a white rounded rectangle with a soft shadow, a
 * filled arrow pointing right, and a label whose text flips at 0.8 progress. Sizes come from
 * dimension resources in init, and onMeasure reports them unchanged. onSizeChanged fits the
 * background to the actual size, and setProgress swaps the label and redraws.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selretix.chanjing.R

class LoadMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundRect = RectF()
    private var cornerRadius: Float = 0f
    private val arrowPath = Path()
    private var arrowSize: Float = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var text: String = "查看更多"

    init {
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.lib_dp_18).toFloat()
        arrowSize = context.resources.getDimensionPixelSize(R.dimen.lib_dp_12).toFloat()
        val textSize = context.resources.getDimensionPixelSize(R.dimen.lib_dp_12).toFloat()
        viewWidth = context.resources.getDimensionPixelSize(R.dimen.lib_dp_102)
        viewHeight = context.resources.getDimensionPixelSize(R.dimen.lib_dp_88)
        backgroundPaint.color = Color.WHITE
        backgroundPaint.style = Paint.Style.FILL
        // Shadow with a 6 px blur, shifted 2 px down.
        backgroundPaint.setShadowLayer(6f, 0f, 2f, Color.parseColor("#20000000"))
        textPaint.color = Color.parseColor("#666666")
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        // On hardware-accelerated canvases before API 28, shadow layers on shapes are drawn only
        // in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制箭头
        val centerX = width * 0.7f
        val centerY = height / 2f

        arrowPath.reset()
        // Triangle with its tip at the centre point and its base arrowSize to the left, spanning
        // arrowSize vertically; textPaint's default fill style fills it in.
        arrowPath.moveTo(centerX - arrowSize, centerY - arrowSize / 2)
        arrowPath.lineTo(centerX, centerY)
        arrowPath.lineTo(centerX - arrowSize, centerY + arrowSize / 2)
        canvas.drawPath(arrowPath, textPaint)

        // 绘制文字
        val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        // Subtracting half of descent plus ascent centres the glyphs on centerY; with ascent -11
        // and descent 3, the baseline lands 4 px below centre.
        canvas.drawText(text, width * 0.45f, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs, so layout params cannot resize this view.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 6 px inset on every side leaves room for the shadow.
        backgroundRect.set(6f, 6f, w - 6f, h - 6f)
    }

    fun setProgress(progress: Float) {
        text =  if (progress > 0.8f) "释放跳转" else "查看更多"
        invalidate()
    }
}
