/*
 * A no-argument action that offers its ConstraintSet to the channel with trySend, which doesn't
 * suspend; a refused send is dropped.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSendAction(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
