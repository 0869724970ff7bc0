/*
 * Replaces RecyclerView's edge glow with a vertical stretch of the whole list. Each effect keeps
 * its own scale: onPull raises it, onRelease animates it back to 1 through onAnimationUpdate, and
 * draw redraws the RecyclerView scaled about the canvas centre.
 */
package com.selretix.chanjing.ext

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.animation.DecelerateInterpolator
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return BounceEdgeEffect(view)
    }

    class BounceEdgeEffect(private val view: RecyclerView) : EdgeEffect(view.context) {
        private var scale = 1f
        private val maxScale = 1.05f
        private var isDrawing = false

        override fun draw(canvas: Canvas?): Boolean {
            if (canvas != null) {
                // view.draw runs the edge effects again, so isDrawing stops that nested call from
                // re-entering this method; at scale 1 there is nothing to stretch.
                if (scale == 1f || isDrawing) return false
                val cx = canvas.width / 2f
                val cy = canvas.height / 2f
                canvas.save()
                canvas.scale(1f, scale, cx, cy)
                isDrawing = true
                try { view.draw(canvas) } finally { isDrawing = false }
                canvas.restore()
                return true
            }
            return false
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            scale += deltaDistance
            // Example: 1.00 plus a pull of 0.03 gives 1.03; a further 0.04 would give 1.07, which
            // is clamped to 1.05.
            scale = scale.coerceIn(1f, maxScale)
            view.invalidate()
        }

        override fun onRelease() {
            super.onRelease()
            ValueAnimator.ofFloat(scale, 1f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                addUpdateListener { onAnimationUpdate(view, it) }
                start()
            }
        }

        fun onAnimationUpdate(view: RecyclerView, animation: ValueAnimator) {
            scale = animation.animatedValue as Float
            view.invalidate()
        }
    }
}
