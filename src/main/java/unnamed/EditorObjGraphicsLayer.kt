/*
 * Sets rotation, opacity and horizontal mirroring on a Compose graphics layer from one editor
 * object, with caseIndex choosing which of those properties this instance writes. The argument
 * must be a GraphicsLayerScope or the cast throws ClassCastException, and obj is read on every
 * call.
 */
package unnamed

import com.selretix.chanjing.entity.editor.EditorObjModel

class EditorObjGraphicsLayer(val obj: EditorObjModel, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                with(scope) {
                    // rotationZ is in degrees, so r is applied as degrees after the conversion to
                    // Float.
                    rotationZ = obj.r.toFloat()
                    alpha = obj.alpha
                    return Unit
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                with(scope) {
                    // Only the exact value "l2r" mirrors the layer with scaleX -1; any other flip
                    // value leaves the scale at 1.
                    scaleX = if (obj.flip == "l2r") -1.0f else 1.0f
                    return Unit
                }
            }
            2 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                with(scope) {
                    rotationZ = obj.r.toFloat()
                    scaleX = if (obj.flip == "l2r") -1.0f else 1.0f
                    return Unit
                }
            }
            3 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                with(scope) {
                    rotationZ = obj.r.toFloat()
                    return Unit
                }
            }
            else -> {
                // Any caseIndex outside 0 to 3 acts like case 1.
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                with(scope) {
                    scaleX = if (obj.flip == "l2r") -1.0f else 1.0f
                    return Unit
                }
            }
        }
    }
}
