/*
 * Forwards the pointer change, the drag amount and the shared FloatRef to the material package's s
 * when classId is 0, and to material3's p for any other classId. Whatever that call returns is
 * returned unchanged.
 */
package unnamed

import androidx.compose.material.s
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

// Shared drag callback; classId selects the material or material3 slider.
class SliderDragLambda(
    val classId: Int,
    val `$this_detectTapAndDrag`: Ref.FloatRef,
) : (PointerInputChange, Float) -> Any? {
    override operator fun invoke(p1: PointerInputChange, p2: Float): Any? {
        return when (classId) {
            0 -> s(`$this_detectTapAndDrag`, p1, p2)
            else -> androidx.compose.material3.p(`$this_detectTapAndDrag`, p1, p2)
        }
    }
}
