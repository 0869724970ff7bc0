/*
 * Hides the controls when visible is true; false leaves them unchanged.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

internal suspend fun hideControlsOnVisible(
    visible: Boolean,
    showControls: MutableState<Boolean>,
) {
    if (visible) {
        showControls.value = false
    }
}
