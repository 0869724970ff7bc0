/*
 * Runs after composition to capture a copy of the scope's current constraints. The first copy
 * fills both start and end, and once both hold a set, each later copy is offered to the channel.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * 同步函数
 */
class ConstraintLayoutSetLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends, so if the channel cannot accept the set, it is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // end receives the same instance as start, so both begin from one identical snapshot.
            end.value = start.value
        }
    }
}
