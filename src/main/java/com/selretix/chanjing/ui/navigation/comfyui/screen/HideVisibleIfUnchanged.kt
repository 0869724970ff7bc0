/*
 * Sets visible to false only when changed is false, and true leaves it as it is.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

suspend fun hideVisibleIfUnchanged(changed: Boolean, visible: MutableState<Boolean>) {
    if (!changed) {
        visible.value = false
    }
}
