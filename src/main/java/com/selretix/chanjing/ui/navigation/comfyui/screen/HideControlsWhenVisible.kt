/*
 * Sets showControls to false when visible is true, and a false value changes nothing.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

suspend fun hideControlsWhenVisible(visible: Boolean, showControls: MutableState<Boolean>) {
    if (visible) {
        showControls.value = false
    }
}
