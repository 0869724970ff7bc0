/*
 * Makes text look slightly bolder than regular by switching the TextView's paint to
 * fill-and-stroke with a thin stroke just before each draw. The first draw caches the paint's
 * original style and stroke width, and the non-bold branch restores them. Because boldEnabled is
 * fixed at true, every draw takes the bold branch.
 */
package com.selretix.chanjing.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val boldEnabled: Boolean = true
    /**
     * This width is in pixels, as Paint uses it. Changing it through strokeWidth does not redraw;
     * it applies on the next onDraw.
     */
    private var boldStrokeWidth: Float = 0.9f

    private var originalStyle: Paint.Style? = null
    private var originalStrokeWidth: Float? = null


    var strokeWidth: Float
        get() = boldStrokeWidth
        set(value) {
            boldStrokeWidth = value
        }


    override fun onDraw(canvas: Canvas) {
        val paint = paint

        // 第一次绘制时记录初始状态
        if (originalStyle == null) originalStyle = paint.style
        val oldStroke = originalStrokeWidth ?: paint.strokeWidth
        // The cache is filled only once, so later draws never record the bold width as the
        // original.
        originalStrokeWidth = oldStroke  // 缓存初始值
        if (boldEnabled) {
            // 加粗样式
            paint.strokeWidth = boldStrokeWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            // 还原样式（不要用 FILL，恢复原始状态）
            paint.strokeWidth = oldStroke
            paint.style = originalStyle
        }
        super.onDraw(canvas)
    }
}
