/*
 * Makes a media3 PlayerView draw inside a rounded rectangle by clipping its child drawing. The
 * radius applies to every corner.
 */
package com.selretix.component.dh.v.trim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.media3.ui.PlayerView

class RoundedCornerPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    /**
     * The setter invalidates, so the next draw uses the new radius.
     */
    var cornerRadius = 24f // 默认圆角
        set(value) {
            field = value
            invalidate()
        }

    private val path = Path()
    private val rect = RectF()

    /**
     * The rectangle is rebuilt from width and height on every draw, so size changes are followed
     * without extra hooks.
     */
    override fun dispatchDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip is set before super draws the children, so all of them stay inside the rounded
        // shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
