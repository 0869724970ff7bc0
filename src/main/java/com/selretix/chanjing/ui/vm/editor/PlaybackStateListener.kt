package com.selretix.chanjing.ui.vm.editor

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.manager.LoadingManager

/**
 * Follows the music panel's preview [player]: the loading indicator shows while it buffers, the
 * track starts once it is ready, and the preview is released when it ends or fails.
 */
class PlaybackStateListener(
    private val player: ExoPlayer,
    private val viewModel: MusicViewModel
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> LoadingManager.instance.show()
            Player.STATE_READY -> {
                LoadingManager.instance.hide()
                if (!player.playWhenReady) player.play()
            }
            Player.STATE_ENDED -> if (viewModel.player === player) viewModel.releasePlayer()
            else -> Unit
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (viewModel.player === player) viewModel.releasePlayer()
    }
}
