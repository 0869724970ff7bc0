/*
 * Cleans up a preview ExoPlayer when its effect leaves composition. The listener is detached
 * first, then the player is released and cannot be used again.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PreviewPlayerDisposable(
    private val player: ExoPlayer,
    private val listener: PreviewPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
