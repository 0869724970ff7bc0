/*
 * Copies the player's video size into Compose state, but only while the current media item matches
 * the given id.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

internal class VideoSizeListener(
    private val player: Player,
    private val mediaId: String?,
    private val state: MutableState<VideoSize>,
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // With a null mediaId, this check passes only when the player has no current item.
        if (player.currentMediaItem?.mediaId == mediaId) {
            state.value = player.videoSize
        }
    }
}
