/*
 * Draws a ConstraintLayout clipped to a rounded-rectangle or circular shape, with an optional soft
 * shadow around it. The constructor copies XML attributes into an RCSHelper. In the helper, each
 * per-corner radius, per-side shadow size and per-side clip inset falls back to its shared value.
 * onSizeChanged hands the new size to the helper so it rebuilds its paths and shadow bitmap. draw
 * and dispatchDraw then both go through measureAndLayout, which clips the canvas to the helper's
 * path and lets ConstraintLayout paint; the helper then restores the canvas and paints the shadow
 * outside the shape.
 */
package com.selretix.component.dh.v.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selretix.component.dh.R

class CustomConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val shadowHelper: RCSHelper = RCSHelper()

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.attributeIds)
            try {
                // set corner
                val realCorner = typedArray.getDimensionPixelSize(R.styleable.attributeIds_corner, 0).toFloat()
                shadowHelper.mCorner = realCorner
                val cornerInt = realCorner.toInt()
                // Each corner reads its own attribute and falls back to the shared corner value,
                // so corner=8dp with only corner_left_top=0 gives three 8dp corners and one square
                // one.
                shadowHelper.mCornerLeftTop = typedArray.getDimensionPixelSize(R.styleable.attributeIds_corner_left_top, cornerInt).toFloat()
                shadowHelper.mCornerTopRight = typedArray.getDimensionPixelSize(R.styleable.attributeIds_corner_top_right, cornerInt).toFloat()
                shadowHelper.mCornerRightBottom = typedArray.getDimensionPixelSize(R.styleable.attributeIds_corner_right_bottom, cornerInt).toFloat()
                shadowHelper.mCornerBottomLeft = typedArray.getDimensionPixelSize(R.styleable.attributeIds_corner_bottom_left, cornerInt).toFloat()
                // set isCircle
                shadowHelper.mIsCircle = typedArray.getBoolean(R.styleable.attributeIds_corner_is_circle, shadowHelper.mIsCircle)
                // set shadow
                shadowHelper.mShadowColor = typedArray.getColor(R.styleable.attributeIds_shadow_color, shadowHelper.mShadowColor)
                val realShadowSize = typedArray.getDimensionPixelSize(R.styleable.attributeIds_shadow_size, 0).toFloat()
                shadowHelper.mShadowSize = realShadowSize
                val shadowSizeInt = realShadowSize.toInt()
                // Same fallback as the corners: any side without its own shadow size takes
                // shadow_size, and a missing shadow_size makes that fallback 0.
                shadowHelper.mShadowSizeLeft = typedArray.getDimensionPixelSize(R.styleable.attributeIds_shadow_size_left, shadowSizeInt).toFloat()
                shadowHelper.mShadowSizeTop = typedArray.getDimensionPixelSize(R.styleable.attributeIds_shadow_size_top, shadowSizeInt).toFloat()
                shadowHelper.mShadowSizeRight = typedArray.getDimensionPixelSize(R.styleable.attributeIds_shadow_size_right, shadowSizeInt).toFloat()
                shadowHelper.mShadowSizeBottom = typedArray.getDimensionPixelSize(R.styleable.attributeIds_shadow_size_bottom, shadowSizeInt).toFloat()
                // set clip
                val realClip = typedArray.getDimensionPixelSize(R.styleable.attributeIds_clip, 0).toFloat()
                shadowHelper.mClip = realClip
                val clipInt = realClip.toInt()
                // Clip insets shrink the clipped area from each edge, with the same fallback to
                // the shared clip value.
                shadowHelper.mClipLeft = typedArray.getDimensionPixelSize(R.styleable.attributeIds_clip_left, clipInt).toFloat()
                shadowHelper.mClipTop = typedArray.getDimensionPixelSize(R.styleable.attributeIds_clip_top, clipInt).toFloat()
                shadowHelper.mClipRight = typedArray.getDimensionPixelSize(R.styleable.attributeIds_clip_right, clipInt).toFloat()
                shadowHelper.mClipBottom = typedArray.getDimensionPixelSize(R.styleable.attributeIds_clip_bottom, clipInt).toFloat()
                typedArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // draw() 执行后为 true，此后 dispatchDraw 不再单独裁剪
    private var drawing = false

    /**
     * Inside super.draw the canvas is already clipped by measureAndLayout, so children pass
     * straight through; without the flag a second save, clip, mask and restore would nest inside
     * the first. Nothing sets the flag back to false.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (drawing) {
            super.dispatchDraw(canvas)
        } else {
            measureAndLayout(canvas, true)
        }
    }

    /**
     * The flag is set before super.draw runs, because super.draw calls dispatchDraw, which must
     * already see it as true.
     */
    override fun draw(canvas: Canvas) {
        drawing = true
        measureAndLayout(canvas, false)
    }

    private fun measureAndLayout(canvas: Canvas, dispatch: Boolean) {
        val preview = isInEditMode
        val helper = shadowHelper

        // clip path!
        canvas.save()
        // The save above is matched by the restore inside helper.drawClipMask, so that call must
        // stay after the super draw. Clipping applies both in the layout editor and at runtime.
        if (preview) {
            canvas.clipPath(helper.mClipPath)
        } else {
            canvas.clipPath(helper.mClipPath)
        }
        if (dispatch) {
            super.dispatchDraw(canvas)
        } else {
            super.draw(canvas)
        }
        // Passing isInEditMode skips the mask fill and the shadow in the editor preview, while the
        // restore still happens.
        helper.drawClipMask(canvas, isInEditMode)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the clip and shadow paths for the new size; until the first call the helper's
        // paths are empty.
        shadowHelper.onSizeChanged(w,h)
    }

}
