/*
 * Clears focus when a tap is not handled by anything else, and handles one gesture per call.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * 点击时清除焦点：按下与抬起均未被消费才算点击，手势取消时不处理。
 */
suspend fun AwaitPointerEventScope.clearFocusOnTap(focusManager: FocusManager) {
    // requireUnconsumed=false still delivers a down that a child consumed, so the consumed check
    // below decides.
    val down = awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation()
    if (up == null) return
    // If either event was consumed, a child took the tap and focus is kept.
    if (!down.isConsumed && !up.isConsumed) {
        focusManager.clearFocus()
    }
}
