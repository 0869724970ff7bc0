/*
 * Turns ExoPlayer events into a Boolean playback flow: true when the first frame renders, false
 * when the state drops below READY. The player loops one item and plays when ready, and the
 * listener is removed when the flow closes.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.observePlaybackState(exoPlayer: ExoPlayer) {
    val playListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            trySend(true)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only IDLE and BUFFERING are below READY, so ENDED sends nothing.
            if (playbackState < Player.STATE_READY) {
                trySend(false)
            }
        }
    }
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    exoPlayer.playWhenReady = true
    exoPlayer.addListener(playListener)
    // Emits the current state at once so collectors start with a value.
    trySend(exoPlayer.isPlaying)
    awaitClose {
        exoPlayer.removeListener(playListener)
    }

}
