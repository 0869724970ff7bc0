/*
 * Sets visible to true only when the flag is true; false leaves it unchanged.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

private fun showVisibleOnShow(
    it: Boolean,
    visible: MutableState<Boolean>
) {
    if (it) {
        visible.value = true
    }
}
