/*
 * Wraps a channel and one ConstraintSet as a no-argument function that queues that set whenever it
 * is invoked.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        // trySend never suspends, so this can run from plain callbacks; its result is ignored.
        channel.trySend(constraintSet)
    }
}
