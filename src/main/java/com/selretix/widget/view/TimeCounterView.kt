package com.selretix.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Countdown text "HH:MM:SS" drawn on one line; the owner sets hours, minutes and seconds and then
 * calls invalidate().
 */
class TimeCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        textAlign = Paint.Align.LEFT
    }

    private fun text(): String =
        "%02d:%02d:%02d".format(hours, minutes, seconds)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        val w = paint.measureText("00:00:00").toInt() + paddingLeft + paddingRight
        val h = (fm.descent - fm.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(text(), paddingLeft.toFloat(), paddingTop - paint.fontMetrics.ascent, paint)
    }
}
