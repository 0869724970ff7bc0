/*
 * Sends every playback state change of the fragment's player into this producer's channel. The
 * listener stays attached until the channel closes, then awaitClose removes it.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** 监听播放器状态 */
suspend fun ProducerScope<Int>.collectPlayerState(fragment: MyAudioFragment) {
    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            this@collectPlayerState.trySend(playbackState)
        }
    }
    fragment.player.addListener(playerListener)

    awaitClose {
        fragment.player.removeListener(playerListener)
    }
}
