/*
 * Takes a snapshot of the current constraint layout state each time it is invoked. The first
 * snapshot becomes both the start set and the end set. After both are present, each new snapshot
 * goes to a channel as the target of a transition.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val startSetState: MutableState<RawConstraintSet?>,
    private val endSetState: MutableState<RawConstraintSet?>,
    private val transitionChannel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val newSet = RawConstraintSet(scope.containerObject.clone())
        if (startSetState.value != null && endSetState.value != null) {
            // trySend never suspends, so if the channel cannot take the set right now, this
            // snapshot is lost.
            transitionChannel.trySend(newSet)
            return
        }
        startSetState.value = newSet
        endSetState.value = startSetState.value
    }
}
