/*
 * Clears focus after one press and release, but only when no child consumed the down or the up
 * event.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * 监听点击取焦. 与 child click 不冲突.
 */
suspend fun AwaitPointerEventScope.clearFocusOnTap(focusManager: FocusManager) {
    // With requireUnconsumed = false, a down that a child already consumed is still seen here. The
    // check below then decides whether to clear focus.
    val down = awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation()
    if (up != null && !down.isConsumed && !up.isConsumed) {
        focusManager.clearFocus()
    }
}
