/*
 * Cleanup result for a Compose DisposableEffect: when disposed, it detaches the playback listener
 * and then releases the player, freeing its resources.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerReleaseEffect(
    private val player: ExoPlayer,
    private val listener: OralPreviewPlaybackListener,
) : DisposableEffectResult {
    override fun dispose() {
        // 移除监听并释放播放器
        player.removeListener(listener)
        player.release()
    }
}
