/*
 * Snapshots the scope's current constraints into a raw set, then either seeds the start and end
 * states or sends the snapshot on through the channel.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@SuppressLint("RestrictedApi")
private class NewNoLoginConstraintLayoutSetLayout(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) {
    operator fun invoke() {
        // Cloning the container keeps the snapshot unchanged when the scope is reset and rebuilt
        // in a later composition.
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        val currentStart = start.value
        val currentEnd = end.value
        // When either slot is empty, as on the first call, both slots get the same set; after that
        // each new set goes to the channel, and trySend does not suspend.
        if (currentStart == null || currentEnd == null) {
            start.value = rawConstraintSet
            end.value = start.value
        } else {
            channel.trySend(rawConstraintSet)
        }
    }
}
