/*
 * Plays one video URL in an ExoPlayer preview, copies its state into Compose state holders, and
 * closes the preview when controls stay idle. A callbackFlow attaches a listener, binds the player
 * to the view, loads the URL and emits readiness. Once a ready value arrives, the collector polls
 * the position. The flow runs in a child coroutine so the debounce below runs alongside it.
 * Cancelling the scope detaches and stops the player.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

private suspend fun videoPreviewEffect(
    exoPlayer: ExoPlayer,
    playerView: PlayerView,
    videoUrl: String,
    isPlayingState: MutableState<Boolean>,
    isVideoReady: MutableState<Boolean>,
    duration: MutableLongState,
    currentPosition: MutableLongState,
    showControls: Boolean,
    isDragging: MutableState<Boolean>,
    itf: TaskPreviewItf
) = coroutineScope {
    launch {
    callbackFlow {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayingState.value = isPlaying
            }

            override fun onRenderedFirstFrame() {
                // The first rendered frame marks the video ready, and trySend never suspends
                // inside the callback.
                trySend(true)
            }
        }

        exoPlayer.addListener(listener)
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        playerView.player = exoPlayer

        // 只有在未播放或 URL 不同时才设置
        if (!exoPlayer.isPlaying
            || exoPlayer.currentMediaItem?.localConfiguration?.uri != MediaItem.fromUri(videoUrl).localConfiguration?.uri
        ) {
            // The video reloads only when the player is paused or holds another URI, so a same-URL
            // video that is already playing keeps going.
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
            exoPlayer.prepare()
        }

        // The current state is emitted at once so a player that is already ready need not wait for
        // another frame.
        trySend(exoPlayer.playbackState == Player.STATE_READY)
        isPlayingState.value = exoPlayer.isPlaying

        awaitClose {
            exoPlayer.removeListener(listener)
            playerView.player = null
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
        }
    }.collectLatest { isReady ->
        isVideoReady.value = isReady
        if (isReady) {
            duration.longValue = exoPlayer.duration

            // 定时更新播放进度
            while (true) {
                currentPosition.longValue = exoPlayer.currentPosition
                // At about 16 ms per tick this runs until collectLatest cancels it on the next
                // readiness value.
                delay(16)
            }
        }
    }
    }

    // 控制栏显示逻辑
    snapshotFlow { showControls to isDragging.value }
        .debounce(3000)
        .collectLatest { pair ->
            if (pair.first && !pair.second && showControls) {
                // Because showControls is a plain parameter, only isDragging changes restart the
                // 3000 ms debounce.
                itf.onPreviewClose()
            }
        }
}
