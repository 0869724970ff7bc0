/*
 * Sets the state to false when visible is false; true leaves it unchanged.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

internal suspend fun hideVisibleWhenFalse(
    visible: Boolean,
    visibleState: MutableState<Boolean>,
) {
    if (!visible) {
        visibleState.value = false
    }
}
