/*
 * Copies the playback position into the drag position only while no drag is active, so an ongoing
 * drag keeps its own value.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private fun syncDragPosition(
    dragging: MutableState<Boolean>,
    currentPosition: MutableLongState,
    dragPosition: MutableLongState
) {
    if (!dragging.value) {
        dragPosition.longValue = currentPosition.longValue
    }
}
