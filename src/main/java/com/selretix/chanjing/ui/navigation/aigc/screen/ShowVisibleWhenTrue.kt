/*
 * Sets the state to true only when visible is true; false changes nothing.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

internal suspend fun showVisibleWhenTrue(
    visible: Boolean,
    visibleState: MutableState<Boolean>,
) {
    if (visible) {
        visibleState.value = true
    }
}
