/*
 * Holds the shape and shadow settings for a clipped layout and turns them into drawing objects.
 * onSizeChanged builds the clip path and the shadow path; when a shadow size is set, it also
 * paints the blurred shadow into a view-sized bitmap. drawClipMask is called during drawing, after
 * the caller has saved the canvas and clipped it to mClipPath. It masks outside the shape,
 * restores that save, and draws the cached shadow only outside the shape. The shadow bitmap is
 * repainted only while shadowDirty is set.
 */
package com.selretix.component.dh.v.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Path
import android.graphics.RectF

class RCSHelper {

    var mViewWiVdth = 0

    var mViewHeight = 0

    /**
     * Offscreen canvas bound to mShadowBitmap; it is created together with the bitmap in
     * onSizeChanged.
     */
    var canvas: Canvas? = null

    var mIsCircle = false

    var mCorner = 0f

    var mCornerLeftTop = 0f

    var mCornerTopRight = 0f

    var mCornerRightBottom = 0f

    var mCornerBottomLeft = 0f

    var mShadowSize = 0f

    var mShadowSizeLeft = 0f

    var mShadowSizeTop = 0f

    var mShadowSizeRight = 0f

    var mShadowSizeBottom = 0f

    var mShadowColor = 0x44000000
        set(value) {
            // Writing the same color returns early, so it does not mark the cached shadow for
            // repainting.
            if (value == field){
                return
            }
            field = value
            shadowDirty = true
        }

    var mClip = 0f

    var mClipLeft = 0f

    var mClipTop = 0f

    var mClipRight = 0f

    var mClipBottom = 0f

    /**
     * Blur radius actually used: mShadowSize for a circle, otherwise the largest of the five
     * shadow sizes; zero skips all shadow work.
     */
    var mRealShadowSize = 0f

    /**
     * Starts true so the first sized layout paints the shadow; it is cleared after painting and
     * set again only by a new mShadowColor.
     */
    private var shadowDirty = true

    var mShadowBitmap:Bitmap? = null

    val mPaint: Paint = Paint()

    /**
     * Corner radii as x,y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    var radii = FloatArray(8)

    var mShadowPath: Path = Path()

    var mClipPath: Path = Path()

    var mRectClip: RectF = RectF()

    var mRectShadow: RectF = RectF()

    var mRect: RectF = RectF()

    init {
        mPaint.isAntiAlias = true
    }

    fun drawClipMask(canvas: Canvas,preview: Boolean){

        // clip release!
        if (!preview) {
            // This runs while the caller's clip is still active. The inverse fill type paints
            // opaque white everywhere outside mClipPath, then the type is reset so the path again
            // means the shape itself for later clipping.
            mClipPath.fillType = Path.FillType.INVERSE_WINDING
            mPaint.color = -0x1
            mPaint.style = Paint.Style.FILL
            canvas.drawPath(mClipPath, mPaint)
            mClipPath.fillType = Path.FillType.WINDING
        }
        // Pops the save made by the caller before clipping; the shadow below must not be limited
        // to the shape, so this comes first.
        canvas.restore()

        // shadow release!
        if (mRealShadowSize > 0 && !preview) {
            canvas.save()
            mClipPath.fillType = Path.FillType.WINDING
            // clipOutPath keeps the shadow off the area inside the shape, so only the part
            // spreading past the edge shows.
            canvas.clipOutPath(mClipPath)
            mPaint.color = -0x1
            mPaint.style = Paint.Style.FILL
            if (null != mShadowBitmap){
                canvas.drawBitmap(mShadowBitmap!!, 0f, 0f, mPaint)
            }
            canvas.restore()
        }
    }

    fun onSizeChanged(w: Int,h: Int){
        // set params!
        mViewWiVdth = w
        mViewHeight = h
        // radii
        radii[0] = mCornerLeftTop
        radii[1] = mCornerLeftTop
        radii[2] = mCornerTopRight
        radii[3] = mCornerTopRight
        radii[4] = mCornerRightBottom
        radii[5] = mCornerRightBottom
        radii[6] = mCornerBottomLeft
        radii[7] = mCornerBottomLeft
        // init paths!
        mClipPath.reset()
        mShadowPath.reset()

        mRect.set(0f, 0f, 0f + mViewWiVdth, 0f + mViewHeight)
        if (mIsCircle) {
            // rectClip!
            val size = Math.min(mViewWiVdth- mShadowSize*2,mViewHeight- mShadowSize*2)
            val left = (mViewWiVdth- size)/2f
            val top = (mViewHeight- size)/2f
            val right = left + size
            val bottom = top + size
            mRectClip.set(left, top, right, bottom)
            mClipPath.addRoundRect(mRectClip, size / 2f, size / 2f, Path.Direction.CW)
            // shadow!
            mRealShadowSize = mShadowSize
            mRectShadow.set(mRectClip)
            mShadowPath.addRoundRect(mRectShadow, size / 2f, size / 2f, Path.Direction.CW)
        } else {
            // clip!
            mRectClip.set(mClipLeft, mClipTop, mViewWiVdth - mClipRight, mViewHeight - mClipBottom)//l,t,r,b
            mClipPath.addRoundRect(mRectClip,radii, Path.Direction.CW)
            // setShadow!
            val shadowSizes = floatArrayOf(mShadowSize, mShadowSizeLeft, mShadowSizeTop, mShadowSizeRight, mShadowSizeBottom,)
            var maxShadowSize = shadowSizes[0]
            for (i in shadowSizes.indices) {
                if (shadowSizes[i] > maxShadowSize) {
                    maxShadowSize = shadowSizes[i]
                }
            }
            mRealShadowSize = maxShadowSize
            // Each side is pushed in by how much its shadow falls short of the maximum. For
            // example, left 10 and other sides 4, with no clip insets on a 200-wide view, gives
            // left 0, top 6 and right 194, so the shadow reaches further past the edges with
            // bigger sizes.
            mRectShadow.set(
                (maxShadowSize - mShadowSizeLeft) + mClipLeft,
                (maxShadowSize - mShadowSizeTop) + mClipTop,
                mViewWiVdth - ((maxShadowSize - mShadowSizeRight) + mClipRight),
                mViewHeight - ((maxShadowSize - mShadowSizeBottom) + mClipBottom)
            )

            mShadowPath.addRoundRect(mRectShadow,radii,Path.Direction.CW)
        }
        // draw shadow!
        if(mRealShadowSize>0){
            if(shadowDirty){
                shadowDirty = false
                // The bitmap and its canvas are created once, at the current size, and reused
                // afterwards.
                if(null==mShadowBitmap||null==canvas){
                    canvas = Canvas()
                    mShadowBitmap = Bitmap.createBitmap(mViewWiVdth,mViewHeight, Bitmap.Config.ARGB_8888)
                    canvas?.setBitmap(mShadowBitmap)
                }
                // The path is drawn in a transparent color, so what lands in the bitmap comes from
                // the shadow layer. The layer is cleared afterwards so mPaint fills normally in
                // drawClipMask.
                mPaint.color = 0
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                mPaint.setShadowLayer(mRealShadowSize, 0f, 0f, mShadowColor)
                canvas?.drawPath(mShadowPath, mPaint)
                mPaint.clearShadowLayer()
            }
        }



    }

}
