/*
 * Media3 listener that forwards playing and buffering changes to callbacks and sends both normal
 * completion and errors to onEnded.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

private class OralAudioPlaybackListener(
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onBufferingChanged: (Boolean) -> Unit,
    private val onEnded: () -> Unit,
    private val onError: (String) -> Unit,
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Every state other than buffering, including ended, clears the buffering flag.
        onBufferingChanged(playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_ENDED) {
            onEnded()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Reports a fixed message, then calls onEnded so callers reset as if playback had
        // finished.
        onError("声音播放失败，请重试")
        onEnded()
    }
}
