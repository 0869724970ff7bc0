/*
 * Saves a snapshot of a ConstraintLayout scope's constraints. The first call fills the start and
 * end states, and later calls send the snapshot to the channel once both states are set.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // While either state is null, start and end both receive the same new snapshot.
        val curConstraintSet = if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            start.value
        } else {
            // trySend never suspends, and its result is ignored.
            channel.trySend(rawConstraintSet)
            return
        }
        end.value = curConstraintSet
    }
}
