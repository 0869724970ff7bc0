/*
 * Clears the current focus and then hides the software keyboard, ignoring the touch offset it
 * receives; every switch value takes the same steps.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusHideKeyboard(
        val manager: FocusManager,
        val controller: SoftwareKeyboardController?,
        val switch: Int,
) : Function1<Offset, Unit> {

    override fun invoke(it: Offset) {
        when (switch) {
            0 -> {
                manager.clearFocus()
                // The keyboard step is skipped when controller is null.
                controller?.hide()
            }
            else -> {
                manager.clearFocus()
                controller?.hide()
            }
        }
    }
}
