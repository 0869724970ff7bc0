/*
 * Drives a preview player from its own events: playback starts once the player is ready, and both
 * completion and errors hand cleanup to the view model's releasePlayer.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.kit.LogPrinter

class MusicPreviewPlayerListener(
    private val player: ExoPlayer,
    private val viewModel: MusicViewModel,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> player.play()
            Player.STATE_ENDED -> viewModel.releasePlayer()
            else -> Unit
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Release happens before logging, so a failed preview drops its player even if the message
        // is empty.
        viewModel.releasePlayer()
        LogPrinter.instance.logMessageNoThrowable("播放失败: ${error.message}")
    }
}
