/*
 * Packs one long value, up to three object references and a case index into a single one-argument
 * function, whose invoke picks its behaviour by caseIndex. Case 0 records a graphics layer
 * offscreen and draws it, shifted by an offset packed into packedValue. Cases 1 to 4 and the else
 * branch cast the stored references and the argument to fixed types and pass them, with
 * packedValue, to static helpers, returning whatever those return. The fields never change after
 * construction, so an instance runs the same branch on every call.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.toIntSize
import dev.chrisbanes.haze.HazeTint
import kotlin.jvm.internal.Ref

class DrawSwitchFunction1(
    @JvmField val packedValue: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Selects case 0. The offset is two Float bit patterns in one Long, x in the high 32 bits and
     * y in the low 32 bits; the scope, tint and brush land in first, second and third.
     */
    constructor(scope: DrawScope, offset: Long, tint: HazeTint, brush: Brush) :
        this(offset, scope, tint, brush, 0)

    /**
     * Only reorders its arguments into the primary constructor, so callers can pass the long
     * between two references.
     */
    constructor(first: Any?, second: Any?, packedValue: Long, third: Any?, caseIndex: Int) :
        this(packedValue, first, second, third, caseIndex)

    /**
     * Each branch casts the argument to the type it expects, so passing any other type throws
     * ClassCastException.
     */
    override operator fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = this.first as DrawScope
                val tint = this.second as HazeTint
                val brush = this.third as Brush
                 val it: androidx.compose.ui.graphics.layer.GraphicsLayer = it as androidx.compose.ui.graphics.layer.GraphicsLayer
                        // With offscreen compositing, the layer's content is rendered into its own
                        // buffer before it is drawn into the scope.
                        it.compositingStrategy = CompositingStrategy.Offscreen
                        with(scope) {
                            // Records at the scope's full size rounded to whole pixels, using a
                            // block built from the tint and brush, so the layer holds that content
                            // before it is drawn below.
                            it.record(
                                size.toIntSize(),
                                MultiLambdaFunction(
                                    tint,
                                    brush,
                                    22
                                )
                            )
                        }

                        val offset = this.packedValue
                        // Rebuilds x and y from the two halves of the long; for example,
                        // 0x3F800000_40000000 gives x = 1.0f and y = 2.0f.
                        val resolvedOffset = Offset(
                        Float.fromBits(
                        (offset shr 32).toInt()
                        ),
                        Float.fromBits(
                        (offset and 0xffffffffL).toInt()
                        )
                        )

                        // true when neither packed coordinate is infinite or NaN
                        val isFiniteOffset =
                        (((0x7f8000007f800000L xor (offset and 0x7f8000007f800000L)) - 4294967297L) and
                            -9223372034707292160L) == 0L

                        // An unspecified (NaN) or infinite offset, or a zero one, draws the layer
                        // in place with no transform, which avoids a pointless or invalid
                        // translate.
                        if (!isFiniteOffset || resolvedOffset == Offset.Zero) {
                            scope.drawLayer(it)
                        } else {
                            // Shifts the canvas so the layer draws at the offset rather than at
                            // the scope's origin.
                            scope.drawContext.transform.translate(
                                resolvedOffset.x,
                                resolvedOffset.y
                            )
                            // The finally block undoes the translate even if drawing throws, so
                            // later drawing in the same scope is not shifted.
                            try {
                                scope.drawLayer(it)
                            } finally {
                                scope.drawContext.transform.translate(
                                    -resolvedOffset.x,
                                    -resolvedOffset.y
                                )
                            }
                        }
                return Unit
            }

            1 -> {
                 val it: androidx.compose.ui.graphics.drawscope.ContentDrawScope = it as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // Passes the rect, the object ref, packedValue, the colour filter and the content
                // draw scope straight through and returns the helper's result.
                return BorderModifierNode.d(
                        this.first as androidx.compose.ui.geometry.Rect,
                        this.second as Ref.ObjectRef<*>,
                        this.packedValue,
                        this.third as androidx.compose.ui.graphics.ColorFilter,
                        it
                        )
            }

            2 -> {
                 val it: androidx.compose.ui.draganddrop.DragAndDropNode = it as androidx.compose.ui.draganddrop.DragAndDropNode
                // Passes packedValue, the layout coordinates, the transfer scope, the stored
                // Function0 and the node given as the argument.
                return DragAndDropNode.e(
                        this.packedValue,
                        this.first as androidx.compose.ui.layout.LayoutCoordinates,
                        this.second as androidx.compose.ui.draganddrop.DragAndDropStartTransferScope,
                        this.third as kotlin.jvm.functions.Function0<*>,
                        it,
                        )
            }

            3 -> {
                 val it: androidx.compose.ui.text.ParagraphInfo = it as androidx.compose.ui.text.ParagraphInfo
                // Passes packedValue with the float array, int ref and float ref, so the helper
                // can read or update those shared holders for each ParagraphInfo.
                return MultiParagraph.b(
                        this.packedValue,
                        this.first as FloatArray,
                        this.second as Ref.IntRef,
                        this.third as Ref.FloatRef,
                        it,
                        )
            }

            4 -> {
                 val it: androidx.compose.ui.graphics.drawscope.DrawScope = it as androidx.compose.ui.graphics.drawscope.DrawScope
                // Passes the pull-refresh state, a State, packedValue and a Path with the draw
                // scope.
                return PullRefreshIndicatorKt.c(
                        this.first as androidx.compose.material.pullrefresh.PullRefreshState,
                        this.second as androidx.compose.runtime.State<*>,
                        this.packedValue,
                        this.third as androidx.compose.ui.graphics.Path,
                        it,
                        )
            }

            else -> {
                 val it: androidx.compose.ui.graphics.drawscope.DrawScope = it as androidx.compose.ui.graphics.drawscope.DrawScope
                // Reached for every caseIndex outside 0 to 4, using the same argument order as
                // case 4.
                return PullToRefreshKt.i(
                        this.first as androidx.compose.material3.internal.FloatProducer,
                        this.second as androidx.compose.runtime.State<*>,
                        this.packedValue,
                        this.third as androidx.compose.ui.graphics.Path,
                        it,
                        )
            }

        }
    }
}
