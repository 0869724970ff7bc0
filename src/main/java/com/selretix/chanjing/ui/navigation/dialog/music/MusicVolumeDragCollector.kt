/*
 * Tracks whether a drag is in progress by setting the shared boolean state. A drag start sets it
 * to true, and a stop or cancel sets it to false; any other interaction leaves it unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class MusicVolumeDragCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only one flag is kept, so the first stop or cancel clears it even if another drag
        // started earlier.
        if (value is DragInteraction.Start) {
            state.value = true
        } else if (value is DragInteraction.Stop
            || value is DragInteraction.Cancel
        ) {
            state.value = false
        }
    }
}
