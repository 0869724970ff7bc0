/*
 * Moves focus to the requester's target, then asks the keyboard to appear; a null controller skips
 * that step.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
) {
    focusRequester.requestFocus()
    keyboard?.show()
}
