/*
 * Draws a bar filling the bottom 40% of the view as rounded rectangles, a grey track and then an
 * orange-to-pink gradient whose width is the progress percent of the view width, with the bold
 * percentage above. Setting progress clamps it to 0..100 and invalidates, so onDraw redraws with
 * the new value.
 */
package com.selretix.widget.progressbar.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.selretix.widget.utils.extension.dp

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3A3A3A")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = dp(48f)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private val cornerRadius = dp(8f)

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // ===== 布局参数 =====
        val progressHeightRatio = 0.4f          // 40% 高度
        // E.g. height 500 gives progressTop 300, so the bar spans y 300 to 500.
        val progressTop = height - height * progressHeightRatio

        // ===== 背景 =====
        val bgRect = RectF(0f, progressTop, width, height)
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, trackPaint)

        // ===== 进度 =====
        val progressWidth = progress / 100f * width
        progressPaint.shader = LinearGradient(
            0f, 0f, progressWidth, 0f,
            intArrayOf(
                Color.parseColor("#FF6A00"), // 橙色
                Color.parseColor("#FF007A")  // 粉色
            ),
            null,
            Shader.TileMode.CLAMP
        )

        canvas.drawRoundRect(RectF(0f, progressTop, progressWidth, height), cornerRadius, cornerRadius, progressPaint)

        // ===== 文字 =====
        val text = "$progress%"
        // Ascent is negative, so this centers the text vertically on progressTop; e.g. progressTop
        // 300, ascent -45, descent 12 gives 316.5.
        val textY = progressTop - (textPaint.descent() + textPaint.ascent()) / 2

        // The baseline is half of textY, so the 316.5 above draws the text at 158.25, well above
        // the bar.
        canvas.drawText(
            text,
            width / 2f,
            textY*0.5F,
            textPaint
        )
    }
}
