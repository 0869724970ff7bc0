/*
 * Runs one of five drawing actions on a fixed GraphicsLayer. The caseIndex, set at construction,
 * picks the action. The argument is cast to the scope type that case expects, so a wrong type
 * throws ClassCastException. Cases 0, 1 and the default pass the layer and scope to outside
 * helpers and return their result, while cases 2 and 3 draw directly and return Unit.
 */
package unnamed

import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.IconKt
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

class GraphicsLayerDrawAction(
    private val graphicsLayer: GraphicsLayer,
    private val caseIndex: Int,
) : Function1<Any, Any?> {
    @Override
    override fun invoke(p0: Any): Any? {
        when (caseIndex) {
            0 -> {
                val p0 = p0 as ContentDrawScope
                return FabVisibleNode.d(graphicsLayer, p0)
            }

            1 -> {
                val p0 = p0 as ContentDrawScope
                return IconKt.e(graphicsLayer, p0)
            }

            2 -> {
                val p0 = p0 as ContentDrawScope
                val layer = graphicsLayer
                val block = HazeDrawLambda(p0, 2)
                with(p0) {
                    // Recording must come before drawLayer so that the layer holds this pass's
                    // content when it is drawn.
                    layer.record(
                        block = block,
                    )
                }
                p0.drawLayer(layer)
                return Unit
            }

            3 -> {
                // Needs only a plain DrawScope, because it draws what the layer last recorded
                // without recording anything new.
                val p0 = p0 as DrawScope
                p0.drawLayer(graphicsLayer)
                return Unit
            }

            else -> {
                val p0 = p0 as ContentDrawScope
                return ToggleFloatingActionButtonDefaults.e(graphicsLayer, p0)
            }

        }
    }
}
