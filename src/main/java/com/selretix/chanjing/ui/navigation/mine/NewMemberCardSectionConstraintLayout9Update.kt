/*
 * Records constraint snapshots for a constraint layout. The first call seeds both start and end
 * with one cloned snapshot, and each later call, once both are set, pushes a fresh snapshot into
 * the channel.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class NewMemberCardSectionConstraintLayout9Update(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // Cloning the container means later edits to the scope do not change the snapshot that was
        // stored or sent.
        val rawConstraintSet = RawConstraintSet(this.scope.containerObject.clone())
        if (this.start.value != null && this.end.value != null) {
            // trySend does not suspend, and its result is ignored, so a snapshot the channel
            // refuses is simply dropped.
            this.channel.trySend(rawConstraintSet)
            return
        }
        this.start.value = rawConstraintSet
        this.end.value = this.start.value
    }
}
