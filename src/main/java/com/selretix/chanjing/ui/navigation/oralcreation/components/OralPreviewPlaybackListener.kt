/*
 * Forwards player end and error events to Compose-held callbacks, reading each State at event time
 * so the current lambdas run.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.State
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class OralPreviewPlaybackListener(
    private val onFinished: State<() -> Unit>,
    private val onError: State<(String) -> Unit>,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) onFinished.value()
    }

    override fun onPlayerError(error: PlaybackException) {
        // The error's details are ignored and a fixed message is sent.
        onError.value("完整预览播放失败，请重新预览")
    }
}
