/*
 * Groups several drawing and layout callbacks behind one function type and chooses among them by
 * caseIndex. Cases 0, 1 and 3 forward the stored floats and payload to helper functions. Case 2
 * draws a rotated rounded rectangle filled with a brush, and every other index paints a moving,
 * skewed white shimmer band beneath the layout's content. The two constructors store the same
 * fields and differ only in whether the payload or alpha comes third.
 */
package unnamed

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.g
import androidx.compose.material3.SheetState
import androidx.compose.material3.b
import androidx.compose.material3.s
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class ShimmerDrawLambda : (Any?) -> Any? {
    val caseIndex: Int
    val scale: Float
    val skew: Float
    val alpha: Float
    val payload: Any?

    constructor(
        scale: Float,
        skew: Float,
        alpha: Float,
        payload: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.scale = scale
        this.skew = skew
        this.alpha = alpha
        this.payload = payload
    }

    constructor(
        scale: Float,
        skew: Float,
        gradientState: Any?,
        alpha: Float,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.scale = scale
        this.skew = skew
        this.alpha = alpha
        this.payload = gradientState
    }

    override fun invoke(scope: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return g(
                    this.scale,
                    this.skew,
                    this.alpha,
                    this.payload as Ref.FloatRef,
                    scope as DraggableAnchorsConfig
                )
            }

            1 -> {
                return s(
                    this.scale,
                    this.skew,
                    this.payload as SheetState,
                    this.alpha,
                    scope as androidx.compose.foundation.gestures.DraggableAnchorsConfig
                )
            }

            2 -> {
                val gradient = this.payload as Brush
                val drawScope = scope as DrawScope
                val (width, height) = drawScope.size
                // The fill is about 2.35 times the draw size and centered horizontally. A width of
                // 100 gives gradientWidth ≈ 235.3 and centerX ≈ −67.6, so the fill overhangs both
                // edges equally.
                val gradientWidth = width * 2.3529413f
                val gradientHeight = height * 2.3529413f
                val centerX = (width - gradientWidth) / 2.0f
                // Despite its name, this is the top edge of the fill, placed at scale times
                // height.
                val centerY = height * this.scale
                val cornerRadius = CornerRadius(
                    gradientWidth * this.skew, gradientHeight * this.skew
                )
                val pivot = Offset(
                    gradientWidth / 2.0f + centerX, gradientHeight / 2.0f + centerY
                )
                val context = drawScope.drawContext
                val previousSize = context.size
                context.canvas.save()

                try {
                    // Rotates by alpha degrees about the fill's center. In this branch, skew is
                    // the corner fraction and alpha is the angle.
                    context.transform.rotate(this.alpha, pivot)
                    drawScope.drawRoundRect(
                        gradient,
                        Offset(centerX, centerY),
                        Size(gradientWidth, gradientHeight),
                        cornerRadius
                    )
                } finally {
                    // Restoring in finally puts back the saved canvas and size even if drawing
                    // throws.
                    UiHelpers.restoreCanvasAndSize(context, previousSize)
                }

                return Unit
            }

            3 -> {
                return b(
                    this.scale,
                    this.skew,
                    this.alpha,
                    this.payload as Placeable,
                    scope as Placeable.PlacementScope
                )
            }
        }

        // Default branch, reached by any caseIndex other than 0–3.
        val contentScope = scope as ContentDrawScope
        val nativeCanvas = contentScope.drawContext.canvas.nativeCanvas
        val (width, height) = contentScope.size
        val gradientWidth = width * this.scale
        // The state's numeric value scales the shift by the band width. A width of 200 and scale
        // 0.4 give an 80 px band, and a value of 0.5 shifts it by 40 px.
        val translationX = ((this.payload as State<*>).value as Number).toFloat() * gradientWidth
        val paint = Paint().apply {
            isAntiAlias = true
            // The gradient is transparent at both ends and white in the middle, with opacity alpha
            // times 255; alpha 0.6 gives 153.
            shader = LinearGradient(
                0.0f,
                0.0f,
                gradientWidth,
                0.0f,
                intArrayOf(
                    Color.argb(0, 255, 255, 255),
                    Color.argb((this@ShimmerDrawLambda.alpha * 255.0f).toInt(), 255, 255, 255),
                    Color.argb(0, 255, 255, 255)
                ),
                floatArrayOf(0.0f, 0.5f, 1.0f),
                Shader.TileMode.CLAMP
            )
        }
        val saveCount = nativeCanvas.save()
        val matrix = Matrix()
        matrix.postTranslate(translationX, 0.0f)
        // The shear factor is the tan of skew in degrees, so a skew of 20 gives about 0.36. It is
        // applied after the translation.
        matrix.postSkew(
            kotlin.math.tan(Math.toRadians(this@ShimmerDrawLambda.skew.toDouble())).toFloat(),
            0.0f
        )
        nativeCanvas.concat(matrix)
        nativeCanvas.drawRect(0.0f, 0.0f, gradientWidth, height, paint)
        // Restoring to the saved count drops the matrix before drawContent, so the content is
        // drawn unskewed on top of the band.
        nativeCanvas.restoreToCount(saveCount)
        contentScope.drawContent()
        return Unit
    }
}
