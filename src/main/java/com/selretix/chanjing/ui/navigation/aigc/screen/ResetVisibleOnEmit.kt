/*
 * Sets visible to false on every call, whatever value was emitted.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

internal suspend fun resetVisibleOnEmit(
    @Suppress("UNUSED_PARAMETER") value: Boolean,
    visible: MutableState<Boolean>,
) {
    visible.value = false
}
