/*
 * FrameLayout whose measuring and drawing go through a Card made from the same attributes, so Card
 * can change the measured size, prepare before each draw and wrap the drawing of children.
 */
package com.selretix.widget.layout.card

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class FrameCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ICard {
    val card = Card(this, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        card.drawChildren(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        // Runs before super.draw, which calls dispatchDraw, so Card is prepared before any child
        // is drawn.
        card.beforeDraw()
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super measures first; the lambda then lets Card replace that size with
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        card.applyMeasure { measuredW, measuredH ->
            setMeasuredDimension(measuredW, measuredH)
        }
    }
}
