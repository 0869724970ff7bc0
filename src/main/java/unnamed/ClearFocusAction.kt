/*
 * Zero-argument callback that clears the current focus through the given FocusManager, and every
 * variant value does the same.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager

class ClearFocusAction(val focusManager: FocusManager, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
