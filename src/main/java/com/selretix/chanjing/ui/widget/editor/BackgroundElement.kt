/*
 * Shows a canvas background image: assigning trackModel loads the first object's url through Glide
 * and sizes the view to that object's width and height. The element's position, scale, rotation
 * and pivot live in the View's own properties, which the BaseCanvasView defaults and the bounds
 * methods below read back. A transparent drawable with a thin white stroke is the initial
 * background.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel

class BackgroundElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), BaseCanvasView {

    override var isActive: Boolean = true
        set(value) {
            field = value
            // Only triggers a redraw; this class does not override drawing, so the flag itself
            // changes nothing visible here.
            invalidate()
        }

    override var trackModel: EditorTrackModel? = null
        set(track) {
            field = track
            // Only the first object of the track is used; a null track or an empty obj list still
            // stores the field but keeps the previous image and size.
            track?.obj?.firstOrNull()?.let { objModel ->
                val url = objModel.url
                Glide.with(context).load(url).into(this)
                val width = objModel.width
                val height = objModel.height
                // Layout params are null before the view is given any; once it is in a parent, the
                // existing params are changed in place so their parent-specific type is kept.
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                } else {
                    layoutParams.width = width
                    layoutParams.height = height
                }
                // Needed because writing width and height on existing params does not itself
                // schedule a layout pass.
                requestLayout()
            }
        }

    // 配置属性
    override var minScale: Float = 0.5f
    override var maxScale: Float = 2.0f
    override var controlSize: Int = 40

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            // The stroke is drawn by the background drawable, so replacing the background also
            // removes the border.
            setStroke(2, Color.WHITE) // 2px 白色边框
            cornerRadius = 0f // 圆角半径
        }
    }

    fun setBackgroundAlpha(alpha: Float) {
        // View alpha fades the whole view, border included, not only the image.
        this.alpha = alpha
    }

    fun setBackgroundBlendMode(blendMode: Int) {
        // Blend modes are not applied; this is a no-op.
    }

    override fun setBackgroundColor(color: Int) {
        // A bordered GradientDrawable is not a ColorDrawable, so the framework replaces it with a
        // plain color drawable and the white stroke disappears.
        super.setBackgroundColor(color)
    }

    override fun getObjModel(): EditorObjModel? {
        return trackModel?.obj?.firstOrNull()
    }

    override fun getTrackKey(): String? {
        return trackModel?.key
    }

    /**
     * Reports translation offsets and the unscaled layout size, so scale and the layout position
     * are not reflected here.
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
     * Centers the scaled size on the pivot point and ignores rotation; for example x 100, width
     * 200, pivotX 100, scaleX 1.5 gives center 200, width 300, left 50 and right 350.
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
}
