/*
 * Suspending helper that sets the given visibility state to true.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.runtime.MutableState

suspend fun markVisible(visible: MutableState<Boolean>) {
    visible.value = true
}
