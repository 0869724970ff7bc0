/*
 * Disposal result for a Compose DisposableEffect that stops the player and clears its items when
 * the effect leaves, but only when the player still holds this mediaId.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposeEffect(
    private val mediaId: String,
    private val player: ExoPlayer,
) : DisposableEffectResult {

    override fun dispose() {
        // A blank id never matches. A player that has since loaded other media keeps playing.
        if (mediaId.isNotBlank() && player.currentMediaItem?.mediaId == mediaId) {
            player.stop()
            player.clearMediaItems()
        }
    }
}
