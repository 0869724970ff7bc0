package com.selretix.widget.layout.card

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ICard {

    private val card= Card(this,attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn only inside the block handed to card, as in FrameCard and LinearCard.
        card.drawChildren(canvas) { super.dispatchDraw(canvas) }
    }

    override fun draw(canvas: Canvas) {
        card.beforeDraw()
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, so card gets the size it settled on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        card.applyMeasure { measuredW, measuredH -> setMeasuredDimension(measuredW, measuredH) }
    }
}
