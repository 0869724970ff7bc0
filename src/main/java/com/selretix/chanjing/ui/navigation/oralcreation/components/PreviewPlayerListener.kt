/*
 * Forwards ExoPlayer events to callbacks. Each play or playback state change reports both the
 * playing and the buffering flags. Reaching the end sends null as the message, and any error sends
 * one fixed message string.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PreviewPlayerListener(
    private val onStateChange: (Boolean, Boolean) -> Unit,
    private val player: ExoPlayer,
    private val onMessage: (String?) -> Unit,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Buffering is read from the player because this callback only carries isPlaying.
        onStateChange(isPlaying, player.playbackState == Player.STATE_BUFFERING)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        onStateChange(player.isPlaying, playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_ENDED) {
            onMessage(null)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onMessage("\u97f3\u4e50\u8bd5\u542c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
    }
}
