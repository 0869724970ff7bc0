/*
 * Pushes each player playback-state change into a channel with non-suspending trySend, and ignores
 * sends that fail.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlaybackStateListener(private val scope: ProducerScope<Int>) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        scope.trySend(playbackState)
    }
}
