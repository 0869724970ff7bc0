/*
 * Implements a one-argument callback that, by caseIndex, either stores a value taken from its
 * argument into the shared MutableFloatState or copies that state onto a graphics layer's alpha or
 * translationY. Because every case works on the same state, a reading case applies whatever a
 * writing case stored last.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

// Writes to or reads from a float state; caseIndex selects the operation.
class FloatStateUpdater(
    val value: MutableFloatState,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Cases 0 to 3, 12 and every unlisted index require o to be a Float, or the cast throws.
     */
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> value.floatValue = o as Float
            1 -> value.floatValue = (o as Float)
            2 -> value.floatValue = (o as Float)
            3 -> value.floatValue = (o as Float)
            // Requires the animation's current value to be a Number, read as a float.
            4 -> value.floatValue = ((o as Animatable<*, *>).value as Number).toFloat()
            5 -> (o as GraphicsLayerScope).alpha = value.floatValue
            6 -> {
                // Scales the width in pixels: 1080 gives 1080 × 1920 / 1080 × 0.06276042 ≈ 120.5,
                // and cases 8 and 11 compute the same.
                value.floatValue = ((o as IntSize).width) * 1920.0f / 1080.0f * 0.06276042f
            }
            7 -> (o as GraphicsLayerScope).translationY = value.floatValue
            8 -> {
                value.floatValue = ((o as IntSize).width) * 1920.0f / 1080.0f * 0.06276042f
            }
            9 -> (o as GraphicsLayerScope).translationY = value.floatValue
            10 -> {
                // Stores the bottom edge of the node's bounds in window coordinates, in pixels.
                value.floatValue = (o as LayoutCoordinates).boundsInWindow().bottom
            }
            11 -> {
                value.floatValue = ((o as IntSize).width) * 1920.0f / 1080.0f * 0.06276042f
            }
            12 -> value.floatValue = (o as Float)
            else -> value.floatValue = o as Float
        }
    }
}
