/*
 * Keeps the drag position following playback except while a drag is in progress, so the user's
 * drag value is not overwritten.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private suspend fun syncDragPosition(
    isDragging: MutableState<Boolean>,
    currentPosition: MutableLongState,
    dragPosition: MutableLongState,
) {
    if (!isDragging.value) {
        dragPosition.longValue = currentPosition.longValue
    }
}
