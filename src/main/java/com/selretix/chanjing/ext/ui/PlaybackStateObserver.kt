/*
 * Turns the activity player's playback-state changes into a channel stream, adding a listener at
 * start and removing it when the producer closes.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Int>.observePlaybackState(activity: VoiceCloneActivity) {
    val listener = PlaybackStateListener(this)
    activity.player.addListener(listener)
    // awaitClose suspends until the channel is closed or cancelled, then runs the removal lambda.
    awaitClose(activity.removePlayerListener(listener))
}

private fun VoiceCloneActivity.removePlayerListener(listener: Player.Listener): () -> Unit =
    { player.removeListener(listener) }
