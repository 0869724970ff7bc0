/*
 * Clears keyboard focus after a single tap that no child consumed; each call handles one
 * press-and-release gesture.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.clearFocusOnTap(
    focusManager: FocusManager,
) {
    // Also accepts downs already consumed by children, so the consumed check below can still see
    // them.
    val down = awaitFirstDown(requireUnconsumed = false)
    // A cancelled gesture yields null, and focus is kept.
    val up = waitForUpOrCancellation() ?: return
    if (!down.isConsumed && !up.isConsumed) {
        focusManager.clearFocus()
    }
}
