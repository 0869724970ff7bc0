package com.selretix.widget.layout.card

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selretix.widget.R

/**
 * The rounded-corner clip shared by FrameCard and LinearCard: children are drawn inside a rounded
 * rectangle of the radius given by app:card_radius.
 */
class Card(private val view: View, attrs: AttributeSet?) {
    private val radius: Float
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        val ta = view.context.obtainStyledAttributes(attrs, R.styleable.Card)
        radius = ta.getDimension(R.styleable.Card_card_radius, 0f)
        ta.recycle()
    }

    /** Rebuilds the clip for the view's current size. */
    fun beforeDraw() {
        clipPath.reset()
        bounds.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
    }

    fun drawChildren(canvas: Canvas, drawChildren: () -> Unit) {
        if (radius <= 0f) {
            drawChildren()
            return
        }
        val save = canvas.save()
        canvas.clipPath(clipPath)
        drawChildren()
        canvas.restoreToCount(save)
    }

    /** Hands the measured size back unchanged. */
    fun applyMeasure(setMeasured: (Int, Int) -> Unit) {
        setMeasured(view.measuredWidth, view.measuredHeight)
    }
}
