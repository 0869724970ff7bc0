/*
 * Sets visible to false on every call, whatever changed holds.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

suspend fun hideVisible(changed: Boolean, visible: MutableState<Boolean>) {
    visible.value = false
}
