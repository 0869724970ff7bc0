package com.selretix.widget.progressbar.horizontal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.selretix.widget.utils.extension.dp

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    // Progress value (0-100)
    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, e.g. 150 becomes 100 and −5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    // Paints for drawing
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#444548")
        strokeWidth = 16f
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 16f
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 48f
        textAlign = Paint.Align.CENTER
    }

    // Optional text configuration
    // Status text drawn above the percentage, one line per '\n'; empty draws nothing.
    var topText = ""
        set(value) {
            field = value
            invalidate()
        }
    var topTextColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var bottomText = "正在对比校验..."
        set(value) {
            field = value
            invalidate()
        }
    var bottomTextMargin = dp(15f) // Space between bar and text
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Calculate dimensions
        val width = width.toFloat()
        val height = height.toFloat()
        // Half the stroke width is how far the round-capped bar reaches below its centre line; the
        // bottom text is placed from that edge.
        val progressBarRadius = trackPaint.strokeWidth / 2
        val progressBarCenterY = height / 2

        // Horizontal padding on both sides
        val startX = dp(20f)
        val endX = width - dp(20f)

        // 2. Draw Background Track (Grey Capsule)
        canvas.drawLine(startX, progressBarCenterY, endX, progressBarCenterY, trackPaint)

        // 3. Draw Progress Bar (Gradient)
        // Calculate progress width based on total length
        val totalBarWidth = endX - startX
        // Example: a bar 300 wide at progress 50 ends 150 past startX.
        val currentProgressX = startX + totalBarWidth * progress / 100f


        // Rebuilt on every draw so the full colour range spans only the filled part, ending at
        // currentProgressX.
        val gradient = LinearGradient(
            startX, progressBarCenterY, currentProgressX, progressBarCenterY,
            intArrayOf(
                Color.parseColor("#FE653D"), // Start Color
                Color.parseColor("#FF1969")  // End Color
            ),
            null,
            Shader.TileMode.CLAMP
        )
        progressPaint.shader = gradient

        canvas.drawLine(startX, progressBarCenterY, currentProgressX, progressBarCenterY, progressPaint)

        // 4. Draw Percentage Text (Big, Centered) above the bar
        textPaint.textSize = 48f
        val percentText = "$progress%"
        val textOffset = 40f // Vertical offset from bar

        canvas.drawText(
            percentText,
            width / 2,
            progressBarCenterY - textOffset, // Draw above the bar
            textPaint
        )

        // Top text: its lines stacked upward from just above the percentage text.
        if (topText.isNotEmpty()) {
            textPaint.textSize = dp(14f)
            val percentColor = textPaint.color
            textPaint.color = topTextColor
            val lines = topText.split('\n')
            val lineHeight = textPaint.fontSpacing
            var baseline = progressBarCenterY - textOffset - 48f - lineHeight * (lines.size - 1)
            for (line in lines) {
                canvas.drawText(line, width / 2, baseline, textPaint)
                baseline += lineHeight
            }
            textPaint.color = percentColor
        }

        // 5. Draw Bottom Text
        textPaint.textSize = dp(14f)
        val textBounds = Rect()
        textPaint.getTextBounds(bottomText, 0, bottomText.length, textBounds)

        // It is rendered below the bar
        val textHeight = textBounds.height()
        // drawText takes a baseline, so adding the text height puts the top of the text about
        // bottomTextMargin below the bar.
        val bottomTextY = progressBarCenterY + progressBarRadius + bottomTextMargin + textHeight

        canvas.drawText(
            bottomText,
            width / 2,
            bottomTextY,
            textPaint
        )
    }


}
