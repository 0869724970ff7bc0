/*
 * Material Slider that draws two extras over its stock drawing: a small white dot marking
 * defaultValue on the track, and, while the user drags, the current value times 100 as white text
 * above the thumb. The touch listener toggles the dragging flag and redraws. Both marks are placed
 * with valueToPixel, which assumes a 14dp inset at each end of the track. All sizes come from the
 * system display metrics.
 */
package com.selretix.widget.slide

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.slider.Slider
import kotlin.math.max

class CustomSlider @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle,
) : Slider(context, attrs, defStyleAttr) {
    /**
     * 4dp in pixels; at density 3 this is 12px.
     */
    private val circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics) // 半徑 4dp
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt() // 預設白色
        style = Paint.Style.FILL
    }

    private var dragging = false // 是否正在拖曳
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        textPaint.color = 0xFFFFFFFF.toInt()
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        addOnSliderTouchListener(object : OnSliderTouchListener {
            // Stop clears the dragging flag and start sets it. Both redraw so the value label
            // appears or disappears at once.
            override fun onStopTrackingTouch(slider: Slider) { // 結束拖曳
                dragging = false
                invalidate()
            }

            override fun onStartTrackingTouch(slider: Slider) { // 開始拖曳
                dragging = true
                invalidate()
            }
        })
    }


    // 對應 value -> 在 track 上的 X 座標
    private fun valueToPixel(value: Float): Float {
        val left = paddingLeft.toFloat()
        val right = width - paddingRight.toFloat()
        val range = valueTo - valueFrom
        val percent = (value - valueFrom) / range

        val trackWidth = right - left
        // Inset of 14dp at each end. Example: width 1080, no padding, density 3 gives an inset of
        // 42, usable width 996, and value 0.5 in 0..1 gives 42 + 498 = 540.
        val thumbRadius = TypedValue.applyDimension(                 // 每邊內縮
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            Resources.getSystem().displayMetrics
        )
        val usableWidth = trackWidth - (thumbRadius * 2f)            // 真正可用軌道寬

        return left + thumbRadius + usableWidth * percent
    }

    // Default value，-1 表示未設定
    var defaultValue: Float = -1f
        set(value) {
            if (value == field) return
            // Only values inside valueFrom..valueTo are stored; with range 0..1, setting 1.5 or -1
            // leaves the previous value and skips the redraw.
            if (value in valueFrom..valueTo) {
                field = value
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // ---- 畫 default mark ----
        if (defaultValue != -1f) {
            val x = valueToPixel(defaultValue)
            val y = height / 2f
            // The circle centre is shifted right by half the radius, so 6px past x for a 12px
            // radius.
            canvas.drawCircle(x + (circleRadius / 2), y, circleRadius, circlePaint)
        }



        // ---- 畫拖曳上方數值 ----
        if (dragging) {
            // Multiplied by 100 and truncated toward zero, so 0.456 displays as "45".
            val text = (value * 100f).toInt().toString() // 顯示數字
            val x = valueToPixel(value)
            // The baseline sits 28dp above the vertical centre; the max in drawText keeps it at
            // least -ascent below the top, so the text top stays inside the view.
            val y = height / 2f - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28f,
                Resources.getSystem().displayMetrics
            )
            val textHeight = textPaint.descent() - textPaint.ascent()

            // 文字本體
            canvas.drawText(text, x, max(-textPaint.ascent(), y), textPaint)
        }
    }


}
