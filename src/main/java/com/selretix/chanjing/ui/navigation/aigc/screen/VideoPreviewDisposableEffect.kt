/*
 * Disposal result for a video preview effect: it detaches the listener and pauses the player only
 * while the player still holds this media.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

private class VideoPreviewDisposableEffect(
    private val player: ExoPlayer,
    private val listener: Player.Listener,
    private val mediaId: String
) : DisposableEffectResult {
    override fun dispose() {
        // Removed before pausing, so the pause is not reported to this listener.
        player.removeListener(listener)
        // 当前播放的仍是本媒体时暂停
        player.currentMediaItem?.let { current ->
            if (current.mediaId == mediaId) {
                player.pause()
            }
        }
    }
}
