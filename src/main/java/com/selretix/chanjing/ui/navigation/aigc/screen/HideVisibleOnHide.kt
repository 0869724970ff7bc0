/*
 * Clears the visible state when the flag is false; true changes nothing.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

private fun hideVisibleOnHide(
    it: Boolean,
    visible: MutableState<Boolean>
) {
    if (!it) {
        visible.value = false
    }
}
