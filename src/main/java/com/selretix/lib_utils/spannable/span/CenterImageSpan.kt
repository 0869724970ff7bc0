package com.selretix.lib_utils.spannable.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.Gravity
import androidx.annotation.DrawableRes

/**
 * An image in the text, drawn at its own size (or the one set with setDrawableSize), with a
 * margin on each side, and aligned to the text: centred by default, or to its top or bottom
 * (setTextGravity with Gravity.TOP / Gravity.BOTTOM).
 */
class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    private var drawableWidth = 0
    private var drawableHeight = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var textGravity = Gravity.CENTER
    private var sized: Drawable? = null

    fun setDrawableSize(width: Int, height: Int = width) = apply {
        drawableWidth = width
        drawableHeight = height
        sized = null
    }

    fun setMarginHorizontal(left: Int, right: Int = left) = apply {
        marginLeft = left
        marginRight = right
    }

    fun setTextGravity(gravity: Int) = apply { textGravity = gravity }

    override fun getDrawable(): Drawable {
        sized?.let { return it }
        val drawable = super.getDrawable()
        if (drawableWidth > 0 && drawableHeight > 0) drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        sized = drawable
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // The line grows to hold an image taller than the text, evenly above and below.
            val textHeight = fm.descent - fm.ascent
            if (bounds.height() > textHeight) {
                val extra = (bounds.height() - textHeight) / 2
                fm.ascent -= extra
                fm.descent += bounds.height() - textHeight - extra
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        return marginLeft + bounds.width() + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        val transY = when (textGravity) {
            Gravity.TOP -> y + fm.ascent
            Gravity.BOTTOM -> y + fm.descent - d.bounds.height()
            else -> y + (fm.ascent + fm.descent) / 2 - d.bounds.height() / 2
        }
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
