/*
 * Offers a fixed constraint set to the channel through trySend, which never suspends. A send the
 * channel refuses is dropped.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private class SendConstraintSetAction(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) :
    () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
