/*
 * Commits an accumulated drag to the model. The rotated and scaled offset is rounded, added to the
 * model's position and handed to the callback in the ref, and then the drag state is cleared.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.selretix.chanjing.entity.editor.EditorObjModel
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

internal class OffsetDragUpdater(
    private val angle: Double,
    private val scale: Float,
    private val callbackRef: Ref.ObjectRef<((Int, Int) -> Unit)>,
    private val model: EditorObjModel,
    private val dragState: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        // The angle is in radians, and each axis is rounded on its own. With angle 0, scale 2,
        // drag (10, 4) and the model at (100, 50), the callback gets (105, 52).
        val drag = dragState.value
        // Rotate the drag offset by the object's angle and scale it back into model coordinates.
        callbackRef.element(
            model.x + ((drag.x * cos(angle) - drag.y * sin(angle)) / scale).roundToInt(),
            model.y + ((drag.x * sin(angle) + drag.y * cos(angle)) / scale).roundToInt()
        )
        // Clearing only after the callback means the next drag starts from zero and this drag is
        // not added again.
        dragState.value = Offset.Zero
    }
}
