/*
 * Compose effect cleanup that releases the player, if there is one, and then reports playing and
 * buffering as false through the callbacks.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

private class OralAudioPlaybackDisposable(
    private val player: ExoPlayer?,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onBufferingChanged: (Boolean) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        // A null player skips the release, but both flags are still reset.
        player?.release()
        onPlayingChanged(false)
        onBufferingChanged(false)
    }
}
