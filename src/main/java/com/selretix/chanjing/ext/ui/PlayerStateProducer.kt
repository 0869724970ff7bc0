/*
 * Registers a PlayerStateListener that sends player states into the receiving ProducerScope, and
 * keeps it attached while that channel is open.
 */
package com.selretix.chanjing.ext.ui

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PlayerStateProducer(
    private val activity: PreviewEditVideoActivity,
    private val pendingPrepare: Ref.BooleanRef,
    private val playbackDiagnostics: PreviewPlaybackDiagnostics,
) {
    suspend fun ProducerScope<Int>.emitPlayerState() {
        val listener = PlayerStateListener(this, activity, pendingPrepare, playbackDiagnostics)
        activity.player.addListener(listener)
        // Suspends until the channel is closed or cancelled, then removes the listener from the
        // player.
        awaitClose { activity.player.removeListener(listener) }
    }
}
