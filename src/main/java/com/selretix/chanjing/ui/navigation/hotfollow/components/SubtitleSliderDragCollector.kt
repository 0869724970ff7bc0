/*
 * Turns drag interactions into a Boolean flag: a drag start sets it to true, and a drag stop or
 * cancel sets it to false. Because it is a FlowCollector<Interaction>, a caller can collect an
 * interaction flow straight into the shared state.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** * 字幕滑块拖动收集器 */
private class SubtitleSliderDragCollector(
    private val dragging: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Cancel is handled like Stop, so an aborted drag does not leave the flag stuck at true,
        // and all other interactions leave it unchanged.
        when (value) {
            is DragInteraction.Start -> dragging.value = true
            is DragInteraction.Stop,
            is DragInteraction.Cancel -> dragging.value = false
            else -> { }
        }
    }
}
