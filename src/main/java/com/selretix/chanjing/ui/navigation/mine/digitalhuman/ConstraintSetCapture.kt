/*
 * Takes a snapshot of a layout scope's current constraint container as a raw constraint set. The
 * snapshot goes either into the start and end states or into a channel.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) :
    () -> Unit {
    override fun invoke() {
        // The clone separates the snapshot from later edits to the scope's live container object.
        val capturedSet = RawConstraintSet(scope.containerObject.clone())
        // The first capture seeds both states; later captures are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = capturedSet
            // The end state reads start back, so both states hold the same snapshot object.
            end.value = start.value
        } else {
            channel.h(capturedSet)
        }
    }
}
