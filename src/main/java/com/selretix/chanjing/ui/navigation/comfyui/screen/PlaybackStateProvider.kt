/*
 * Returns the ExoPlayer's current playback state on every call; the CoroutineScope argument is
 * never used.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal class PlaybackStateProvider(
    private val exoPlayer: ExoPlayer,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return exoPlayer.playbackState  // 直接获取当前播放状态
    }
}
