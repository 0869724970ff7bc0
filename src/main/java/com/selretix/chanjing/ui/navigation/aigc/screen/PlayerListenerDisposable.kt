/*
 * Detaches the held listener from the ExoPlayer when the DisposableEffect that returns this object
 * leaves composition or restarts.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

private class PlayerListenerDisposable(
    private val player: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
