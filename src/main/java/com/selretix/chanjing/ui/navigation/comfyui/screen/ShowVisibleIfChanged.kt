/*
 * Sets visible to true only when changed is true, and false leaves it as it is.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

suspend fun showVisibleIfChanged(changed: Boolean, visible: MutableState<Boolean>) {
    if (changed) {
        visible.value = true
    }
}
