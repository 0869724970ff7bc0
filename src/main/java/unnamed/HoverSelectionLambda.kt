package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.a
import androidx.compose.ui.input.pointer.HoverIconModifierNode

import kotlin.jvm.internal.Ref

// Shared callback over a boolean flag; classId selects hover or selection handling.
class HoverSelectionLambda(
    val `$hovered`: Ref.BooleanRef,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Both branches receive the same captured BooleanRef object, not a copy of its value, together
     * with the cast argument.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> HoverIconModifierNode.e(`$hovered`, p1 as HoverIconModifierNode)
            else -> a(`$hovered`, p1 as SelectableInfo)
        }
    }
}
