/*
 * Draws a filled and/or stroked square (optionally rounded), circle or triangle as a canvas
 * element. Assigning trackModel parses the first object's prop JSON into shapeInfo, sizes the
 * view, sets alpha from opacity and invalidates. onDraw then reads shapeInfo on every pass to pick
 * colors, stroke and geometry. Missing, "transparent" or unparseable colors become fully
 * transparent, which onDraw treats as nothing to paint.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorShapeInfoModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.squareup.moshi.Moshi
import kotlin.math.max
import kotlin.math.min

class ShapeElement @JvmOverloads constructor(
    context: Context, atts: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, atts, defStyleAttr), BaseCanvasView {

    override var isActive: Boolean = false
    override var minScale: Float = 0.2f
    override var maxScale: Float = 5f
    override var controlSize: Int = 28

    private var shapeInfo: EditorShapeInfoModel = EditorShapeInfoModel()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * Reused by the triangle branch and reset on each pass, so earlier points never accumulate.
     */
    private val shapePath = Path()

    private val moshi: Moshi by moshiMain()

    init {
        // A software layer makes the view render into an off-screen bitmap on the CPU.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override var trackModel: EditorTrackModel? = null
        set(value) {
            field = value
            value?.obj?.firstOrNull()?.let { objModel ->
                shapeInfo = parseShapeInfo(objModel.prop) ?: EditorShapeInfoModel()

                // At least 1 px each way, so a zero or negative model size still gives a non-zero
                // layout request.
                val width = max(objModel.width, 1)
                val height = max(objModel.height, 1)
                val lp = layoutParams
                if (lp == null) {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                } else {
                    lp.width = width
                    lp.height = height
                    layoutParams = lp
                }
                requestLayout()

                // Clamped, e.g. 1.5 becomes 1 and -0.2 becomes 0.
                alpha = shapeInfo.opacity.toFloat().coerceIn(0f, 1f)
                // 根据宽高等参数重新绘制内容
                invalidate()
            }
        }

    override fun getObjModel(): EditorObjModel? = trackModel?.obj?.firstOrNull()

    override fun getTrackKey(): String? = trackModel?.key

    override fun getContentBounds(): RectF? {
            if (width <= 0 || height <= 0) return null
            return RectF(
                x,
                y,
                x + width,
                y + height
            )
        }

    /**
     * Box of the scaled size centered on x + pivotX, y + pivotY; x=0, width 80, pivotX 40 and
     * scaleX 0.5 give left 20 and right 60, with rotation ignored.
     */
    override fun getCurrentRealContentBounds(): RectF {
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

    override val currentContentInfo: BaseCanvasView.ContentInfo
        get() {
            return BaseCanvasView.ContentInfo(
                x,
                y,
                (width * scaleX).toInt(),
                (height * scaleY).toInt(),
                rotation
            )
        }

    override fun getTransformInfo(): BaseCanvasView.TransformInfo = super.getTransformInfo()

    override fun setTransformInfo(value: BaseCanvasView.TransformInfo) {
        super.setTransformInfo(value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before layout there is nothing to draw, and the inset bounds would be empty or inverted.
        if (width <= 0 || height <= 0) return

        val fillColor = parseColorOrDefault(shapeInfo.color)
        val strokeColor = parseColorOrDefault(shapeInfo.strokeColor)
        val strokeWidth = (shapeInfo.strokeWidth.toFloat()).coerceAtLeast(0f)
        // Any stroke type other than "none" counts, but only with a positive width and a color
        // that did not fall back to transparent.
        val hasStroke = (shapeInfo.strokeType != "none") && strokeWidth > 0f && strokeColor != Color.TRANSPARENT

        fillPaint.color = fillColor
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // Strokes straddle the path, so the shape is inset by half the width to keep the outer
        // edge inside the view: a stroke of 4 gives bounds 2..width-2, with paint reaching
        // 0..width.
        val inset = if (hasStroke) strokeWidth / 2f else 0f
        val bounds = RectF(inset, inset, width - inset, height - inset)

        when (shapeInfo.type) {
            "square" -> {
                val radius = (shapeInfo.radius.toFloat()).coerceAtLeast(0f)
                // Fill and stroke share bounds and radius; the fill is drawn first so the stroke
                // sits on top.
                if (fillColor != Color.TRANSPARENT) {
                    if (radius > 0f) {
                        canvas.drawRoundRect(bounds, radius, radius, fillPaint)
                    } else {
                        canvas.drawRect(bounds, fillPaint)
                    }
                }
                if (hasStroke) {
                    if (radius > 0f) {
                        canvas.drawRoundRect(bounds, radius, radius, strokePaint)
                    } else {
                        canvas.drawRect(bounds, strokePaint)
                    }
                }
            }

            "circle" -> {
                // Centered on the view; for a 200x100 view with stroke 10, the bounds are 190x90
                // and the radius 45.
                val cx = width / 2f
                val cy = height / 2f
                // Use smaller dimension as diameter so the circle fits inside the bounds
                val radius = min(bounds.width(), bounds.height()) / 2f
                if (fillColor != Color.TRANSPARENT) {
                    canvas.drawCircle(cx, cy, radius, fillPaint)
                }
                if (hasStroke) {
                    canvas.drawCircle(cx, cy, radius, strokePaint)
                }
            }

            "triangle" -> {
                shapePath.reset()
                shapePath.moveTo(bounds.centerX(), bounds.top)
                shapePath.lineTo(bounds.right, bounds.bottom)
                shapePath.lineTo(bounds.left, bounds.bottom)
                shapePath.close()
                if (fillColor != Color.TRANSPARENT) {
                    canvas.drawPath(shapePath, fillPaint)
                }
                if (hasStroke) {
                    canvas.drawPath(shapePath, strokePaint)
                }
            }

            else -> {
                // 其他类型可以按需扩展
                LogPrinter.logMessage("ShapeElement.onDraw - unsupported shape type=${shapeInfo.type}")
            }
        }
    }

    private fun parseColorOrDefault(input: String?): Int {
        // Blank input and the "transparent" keyword map straight to the default without calling
        // the parser.
        if (input.isNullOrBlank()) return defaultColorValue
        if (input.equals("transparent", ignoreCase = true)) return defaultColorValue
        return try {
            Color.parseColor(input)
        } catch (e: Throwable) {
            defaultColorValue
        }
    }

    private fun parseShapeInfo(prop: String?): EditorShapeInfoModel? {
        // Null input or a parse failure gives null, which the trackModel setter replaces with a
        // default model; failures are also logged.
        if (prop == null) return null
        return try {
            moshi.adapter(EditorPropModel::class.java).fromJson(prop)?.shapeInfo
        } catch (e: Throwable) {
            LogPrinter.logMessage("ShapeElement.parseShapeInfo failed: ${e.message}")
            null
        }
    }

    companion object {
        /**
         * Equal to Color.TRANSPARENT, so onDraw's transparency checks skip any fill or stroke
         * whose color fell back to it.
         */
        private const val defaultColorValue: Int = 0x00000000 // transparent
    }
}
