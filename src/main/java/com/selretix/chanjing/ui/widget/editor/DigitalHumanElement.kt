/*
 * Shows a digital-human image: assigning trackModel loads the first object's cover url through
 * Glide and sizes the view to that object's width and height. As with the background element, its
 * transform lives in the View's own properties and the bounds methods read it back. It allows a
 * wider scale range and stretches the image to fill the view. The setImage overloads and
 * setImageResource set a drawable directly, and a Glide load started by trackModel finishes
 * asynchronously and may replace it.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel

class DigitalHumanElement @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), BaseCanvasView {

    override var isActive: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    override var trackModel: EditorTrackModel? = null
        set(track) {
            field = track
            // Reads the freshly stored field, which holds the same value as track; a null track or
            // empty obj list skips both the load and the resize.
            field?.obj?.firstOrNull()?.let { objModel ->
                Glide.with(context).load(objModel.personDisplayCoverUrl).into(this)
            }
            track?.obj?.firstOrNull()?.let { objModel ->
                val width = objModel.width
                val height = objModel.height
                // Null params mean the view has no parent params yet, so plain ones are created;
                // otherwise the existing params are changed in place and requestLayout applies
                // them.
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                } else {
                    layoutParams.width = width
                    layoutParams.height = height
                }
                requestLayout()
            }
        }


    /**
     * These bounds are wider than the background's 0.5 to 2.0, letting a portrait shrink to a
     * fifth or grow fivefold.
     */
    override var minScale: Float = 0.2f // 人像可以更小
    override var maxScale: Float = 5.0f // 人像可以更大
    override var controlSize: Int = 40


    override fun getObjModel(): EditorObjModel? {
        return trackModel?.obj?.firstOrNull()
    }

    override fun getTrackKey(): String? {
        return trackModel?.key
    }

    /**
     * Reports translation offsets and the unscaled layout size, so scale and the layout position
     * are not included.
     */
    override val currentContentInfo: BaseCanvasView.ContentInfo
        get() = BaseCanvasView.ContentInfo(
            x = this.translationX,
            y = this.translationY,
            width = this.width,
            height = this.height,
            rotation = this.rotation
        )

    /**
     * Centers the scaled size on the pivot point and ignores rotation; for example y 40, height
     * 300, pivotY 150, scaleY 0.5 gives center 190, height 150, top 115 and bottom 265.
     */
    override fun getCurrentRealContentBounds(): RectF {
        val centerX = this.x + this.pivotX
        val centerY = this.y + this.pivotY
        val scaledWidth = this.width * this.scaleX
        val scaledHeight = this.height * this.scaleY

        val left = centerX - scaledWidth / 2
        val top = centerY - scaledHeight / 2
        val right = centerX + scaledWidth / 2
        val bottom = centerY + scaledHeight / 2

        return RectF(left, top, right, bottom)
    }

    init {
        // 确保 ImageView 根据图片内容自动调整自身大小
        adjustViewBounds = true
        // 初始化时将 ScaleType 设置为 FIT_XY; set after adjustViewBounds, which resets it to FIT_CENTER
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * 从资源ID加载图片
     */
    override fun setImageResource(resId: Int) {
        // Resolves the drawable on the calling thread and passes it to setImageDrawable; an
        // unknown id throws Resources.NotFoundException.
        setImageDrawable(context.getDrawable(resId))
    }

    /**
     * 从 Bitmap 加载图片
     */
    fun setImage(bitmap: Bitmap) {
        // Passing resources lets the BitmapDrawable use the display density when sizing the
        // bitmap.
        setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * 从 Drawable 加载图片
     */
    fun setImage(drawable: Drawable) {
        setImageDrawable(drawable)
    }
}
