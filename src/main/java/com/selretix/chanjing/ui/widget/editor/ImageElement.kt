/*
 * Shows one editor image as a canvas element. Assigning trackModel takes the first object model,
 * sizes the view from it, records its flip flag and starts an asynchronous Glide load into
 * ImageElementLoadImageTarget. The drawable arriving and a size change both call
 * updateImageMatrix. That method builds a center-crop matrix, mirrored when flipHorizontal is set,
 * so the result does not depend on which of the two comes first. The bounds and info members
 * derive boxes from the view's x, y, size, scale and pivot.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import kotlin.math.max

class ImageElement @JvmOverloads constructor(
    context: Context, atts: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, atts, defStyleAttr), BaseCanvasView {

    override var isActive: Boolean = false
    private val imageMatrix = Matrix()
    /**
     * Set from the model before the load starts, so the matrix built when the drawable arrives
     * already has the right mirroring.
     */
    internal var flipHorizontal = false
    override var minScale: Float = 0.2f
    override var maxScale: Float = 5.0f
    override var controlSize: Int = 28

    init {
        scaleType = ScaleType.MATRIX
        adjustViewBounds = true
    }

    override var trackModel: EditorTrackModel? = null
        set(value) {
            field = value
            // Only the first object is used; a null model or an empty obj list stores the field
            // and changes nothing else.
            value?.obj?.firstOrNull()?.let { objModel ->
                flipHorizontal = objModel.flip == "l2r"
                val url = objModel.url
                Glide.with(context)
                    .load(url)
                    .into(ImageElementLoadImageTarget(this))
                // 设置初始宽高
                val width = objModel.width
                val height = objModel.height
                // Model sizes are used directly as layout sizes; existing params are edited in
                // place and missing ones are created.
                val lp = layoutParams
                if (lp == null) {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                } else {
                    lp.width = width
                    lp.height = height
                }
                requestLayout()
            }
        }
    override fun getObjModel(): EditorObjModel? = trackModel?.obj?.firstOrNull()
    override fun getTrackKey(): String? = trackModel?.key
    /**
     * Ignores scale and rotation, so a 100x50 view at x=10, y=20 gives (10, 20, 110, 70) at any
     * zoom.
     */
    override fun getContentBounds(): RectF? {
            // Width and height are 0 before the first layout, so null means there are no bounds
            // yet.
            if (width <= 0 || height <= 0) return null
            // 输出视图属性日志
            LogPrinter.logMessage(
                "ImageElement.getContentBounds - View properties: " +
                        "x=$x, y=$y, translationX=$translationX, translationY=$translationY, " +
                        "left=$left, top=$top, width=$width, height=$height, " +
                        "scaleX=$scaleX, scaleY=$scaleY, rotation=$rotation, " +
                        "pivotX=$pivotX, pivotY=$pivotY"
            )
            // 直接使用View的当前状态
            val bounds = RectF(
                x,
                y,
                x + width,
                y + height
            )
            LogPrinter.logMessage("ImageElement.getContentBounds - Returning bounds: $bounds")
            return bounds
        }
    /**
     * With x=10, width=100, pivotX=50 and scaleX=2, the center is 60 and the scaled width 200, so
     * left is -40 and right is 160; rotation is not applied.
     */
    override fun getCurrentRealContentBounds(): RectF {
            // 以中心点和缩放后的尺寸计算实际内容边界
            val centerX = x + pivotX
            val centerY = y + pivotY
            val scaledWidth = width * scaleX
            val scaledHeight = height * scaleY
            return RectF(
                centerX - scaledWidth / 2f,
                centerY - scaledHeight / 2f,
                centerX + scaledWidth / 2f,
                centerY + scaledHeight / 2f
            )
        }
    /**
     * Position is unscaled but size is scaled and truncated, e.g. width 101 at scaleX 0.5 reports
     * 50.
     */
    override val currentContentInfo: BaseCanvasView.ContentInfo
        get() {
            // 添加调试日志
            LogPrinter.logMessage(
                "ImageElement.getContentInfo - View properties: " +
                        "x=$x, y=$y, translationX=$translationX, translationY=$translationY, " +
                        "left=$left, top=$top, width=$width, height=$height, " +
                        "scaleX=$scaleX, scaleY=$scaleY, rotation=$rotation, " +
                        "pivotX=$pivotX, pivotY=$pivotY"
            )
            // 直接使用View的x, y, scaleX, scaleY, rotation属性
            val info = BaseCanvasView.ContentInfo(
                x,
                y,
                (width * scaleX).toInt(),
                (height * scaleY).toInt(),
                rotation
            )
            LogPrinter.logMessage("ImageElement.getContentInfo - Returning: $info")
            return info
        }

    override fun getTransformInfo(): BaseCanvasView.TransformInfo = super.getTransformInfo()

    override fun setTransformInfo(value: BaseCanvasView.TransformInfo) {
        super.setTransformInfo(value)
    }

    /**
     * Same box as getContentBounds but never null; before layout it has zero size.
     */
    val originalContentBounds: RectF
        get() = RectF(x, y, x + width, y + height)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The crop scale and offsets depend on the view size, so the matrix is rebuilt after super
        // has applied the new size.
        updateImageMatrix()
    }

    fun setImage(bitmap: Bitmap) {
        setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    override fun setImageResource(resId: Int) {
        setImageDrawable(resources.getDrawable(resId))
    }

    fun setImage(drawable: Drawable) {
        setImageDrawable(drawable)
    }

    /**
     * Center-crop: the larger ratio fills both axes and the overflow is split evenly; for a
     * 200x100 view and a 100x100 drawable, scale = max(2, 1) = 2, dx = 0 and dy = (100 - 200) / 2
     * = -50.
     */
    fun updateImageMatrix() {
        val currentMatrix = imageMatrix
        currentMatrix.reset()
        drawable?.let {
            val drawableWidth = it.intrinsicWidth
            val drawableHeight = it.intrinsicHeight
            val imageViewWidth = width
            val imageViewHeight = height
            val scale: Float = max(
                imageViewWidth / drawableWidth.toFloat(),
                imageViewHeight / drawableHeight.toFloat()
            )
            val dx =
                (imageViewWidth - drawableWidth * scale) / 2.0f
            val dy =
                (imageViewHeight - drawableHeight * scale) / 2.0f
            currentMatrix.setScale(scale, scale)
            currentMatrix.postTranslate(dx, dy)
            // Mirrored last, about the view center, so the already centered crop flips in place.
            if (flipHorizontal) {
                val px = imageViewWidth / 2f
                val py = imageViewHeight / 2f
                currentMatrix.postScale(-1f, 1f, px, py)
            }
        }
        setImageMatrix(currentMatrix)
    }
}
