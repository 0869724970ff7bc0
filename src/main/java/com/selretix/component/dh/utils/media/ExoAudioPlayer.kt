/*
 * Holds one process-wide PlayerListener and relays Media3 callbacks to it: ENDED becomes
 * onPlayCompleted, READY becomes onPlayStarted, and errors become onPlayError. Each relay uses ?.
 * so nothing fires before setListener.
 */
package com.selretix.component.dh.utils.media

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.selretix.component.dh.utils.media.impl.PlayerListener

object ExoAudioPlayer{
    private var listener: PlayerListener? = null

    /**
     * Replaces any earlier listener, and only the latest one is notified.
     */
    fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    fun setRepeatMode(int: Int) {

    }

    private class PlaybackListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_ENDED -> listener?.onPlayCompleted()
                Player.STATE_READY -> listener?.onPlayStarted()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Falls back to a fixed text when the exception carries no message.
            listener?.onPlayError(error.message ?: "Playback error")
        }
    }
}
