/*
 * Clears focus through `focusManager` on every call, because each branch does the same thing and
 * ignores both the tap position and `kind`.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class FocusClearLambda(
    private val focusManager: FocusManager,
    private val kind: Int
) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        when (kind) {
            0 -> focusManager.clearFocus()
            1 -> focusManager.clearFocus()
            2 -> focusManager.clearFocus()
            3 -> focusManager.clearFocus()
            4 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
