package com.selretix.widget.layout.card

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The ConstraintLayout card: children drawn inside the rounded clip of app:card_radius, as FrameCard. */
class ConstraintCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ICard {
    val card = Card(this, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        card.drawChildren(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        card.beforeDraw()
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        card.applyMeasure { measuredW, measuredH ->
            setMeasuredDimension(measuredW, measuredH)
        }
    }
}
