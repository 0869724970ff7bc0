/*
 * Bounces a bitmap up and down inside the view, centred horizontally. onDraw draws it, moves it 4
 * px and schedules the next draw 10 ms later, so the loop drives itself. The bitmap comes from the
 * first attribute of R.styleable.shapeIds, the dh_icon_scan resource or setScanLineDrawable. Only
 * a BitmapDrawable is drawn.
 */
package com.selretix.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.selretix.widget.R

class ScanLineView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attr, defStyle) {

    private var scanDrawable: Drawable? = null
    private var scanBitmap: Bitmap? = null
    /**
     * +1 moves down and −1 moves up.
     */
    private var direction = 1
    /**
     * Top y of the bitmap.
     */
    private var moveStep = 0f
    private var delayMillis = 10L

    init {
        attr?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.shapeIds, 0, 0)
            scanDrawable = typeArray.getDrawable(0)
            typeArray.recycle()
        }

        if (scanDrawable == null) {
            scanDrawable = context.getDrawable(R.drawable.dh_icon_scan)
        }

        // A drawable that is not a BitmapDrawable yields null, so onDraw draws nothing and
        // schedules nothing.
        scanBitmap = (scanDrawable as? BitmapDrawable)?.bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scanBitmap?.let {
            val bitmapWidth = it.width
            val bitmapHeight = it.height
            val left = (width - bitmapWidth) / 2f

            val rectF = RectF(
                left, moveStep, left + bitmapWidth,
                moveStep + bitmapHeight
            )
            canvas.drawBitmap(
                it,
                Rect(0, 0, bitmapWidth, bitmapHeight), rectF,
                null
            )
            // The position clamps at either edge and reverses. For example, with height 300 and
            // bitmap height 20, it stops at 280 and then turns up.
            moveStep += 4 * direction
            if (moveStep < 0) {
                moveStep = 0f
                direction = 1
            } else if (moveStep + bitmapHeight > height) {
                moveStep = (height - bitmapHeight).toFloat()
                direction = -1
            }
            // Scheduled only while a bitmap exists.
            postInvalidateDelayed(delayMillis)
        }
    }

    fun setScanLineDrawable(drawable: Drawable) {
        this.scanDrawable = drawable
        this.scanBitmap = (drawable as? BitmapDrawable)?.bitmap
        // Restarts the draw loop if it had stopped for want of a bitmap.
        invalidate()
    }
}
