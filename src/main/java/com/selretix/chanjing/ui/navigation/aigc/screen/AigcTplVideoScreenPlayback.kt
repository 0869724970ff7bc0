/*
 * Polls the ExoPlayer every 50 ms until scope is no longer active, copying its duration and
 * position into Compose state. It only copies them while this media is current and the video is
 * ready or playing.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollPlayback(
    scope: CoroutineScope,
    isCurrentMedia: () -> Boolean,
    videoState: LazyVideoDecorationsState,
    exoPlayer: ExoPlayer,
    duration: MutableLongState,
    isDragging: MutableState<Boolean>,
    currentPosition: MutableLongState,
) {
    while (scope.isActive) {
        if (isCurrentMedia() && (videoState.isReady || videoState.isPlaying)) {
            // ExoPlayer reports an unset, negative duration until it is known, so any non-positive
            // value keeps the previous duration.
            duration.longValue = exoPlayer.duration.takeIf { it > 0 } ?: duration.longValue
            // Skipping the write during a drag keeps the dragged position from being overwritten
            // by playback.
            if (!isDragging.value) {
                currentPosition.longValue = exoPlayer.currentPosition
            }
        }
        delay(50)
    }
}
