/*
 * Bridges the fragment's player into a producer scope. Each playback-state change is sent to the
 * scope, and the listener is removed once the scope closes.
 */
package com.selretix.chanjing.ui.fragment.sub

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun TeamAssetAudioFragment.observePlayerState(scope: ProducerScope<Int>) {
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            scope.trySend(playbackState)
        }
    }
    player.addListener(listener)
    // Keeps the producer open until collection stops
    scope.awaitClose { player.removeListener(listener) }
}
