/*
 * Starts a drag session by storing the State's current model as the drag target and zeroing the
 * accumulated x and y offsets. The start Offset is ignored.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.selretix.chanjing.entity.editor.EditorObjModel
import kotlin.jvm.internal.Ref

internal class DragStateResetter(
    private val targetRef: Ref.ObjectRef<EditorObjModel?>,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val source: State<EditorObjModel?>,
    private val kind: Int
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        when (kind) {
    0 -> {
        // Both kinds behave the same, and later changes to the State do not change the stored
        // target.
        targetRef.element = source.value
                        xRef.element = 0f
                        yRef.element = 0f
    }
    else -> {
        targetRef.element = source.value
                        xRef.element = 0f
                        yRef.element = 0f
    }
}
    }
}
