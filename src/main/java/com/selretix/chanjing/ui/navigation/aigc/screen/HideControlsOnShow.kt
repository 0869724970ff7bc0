/*
 * Hides the controls when the flag is true; false leaves them untouched.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

private fun hideControlsOnShow(
    it: Boolean,
    showControls: MutableState<Boolean>
) {
    if (it) {
        showControls.value = false
    }
}
