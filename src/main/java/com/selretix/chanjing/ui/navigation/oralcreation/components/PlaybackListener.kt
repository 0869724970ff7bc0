/*
 * Copies ExoPlayer state into Compose state objects owned by OralTemplateSamplePlayback, which
 * reads them to draw the play button, spinner, error panel and slider.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlaybackListener(
    private val isPlaying: MutableState<Boolean>,
    private val duration: MutableLongState,
    private val position: MutableLongState,
    private val isBuffering: MutableState<Boolean>,
    private val playbackError: MutableState<String?>,
) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        // Counts as playing whenever playWhenReady holds, even while buffering, until the clip
        // ends; negative player times are clamped to 0.
        isPlaying.value = player.playWhenReady && player.playbackState != Player.STATE_ENDED
        duration.longValue = player.duration.coerceAtLeast(0L)
        position.longValue = player.currentPosition.coerceAtLeast(0L)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        isBuffering.value = playbackState == Player.STATE_BUFFERING
    }

    /**
     * The error text is set here and never cleared by this listener.
     */
    override fun onPlayerError(error: PlaybackException) {
        isBuffering.value = false
        playbackError.value = "样片播放失败，请重试"
    }
}
