/*
 * Plays a muted, endlessly looping preview video inside Compose by hosting an inflated PlayerView.
 * A new ExoPlayer is built on each resume and released on pause or dispose. The view stays at
 * alpha 0 until the attached player reports its first rendered frame, so no empty surface shows.
 * Nothing is composed when disabled.
 */
package com.selretix.chanjing.ui.navigation.home.v2.components

import android.graphics.Color as AndroidColor
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.R

@Composable
fun HomePreviewVideo(
    videoUrl: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Returning before any remember or effect means switching enabled off leaves composition,
    // which runs onPauseOrDispose and releases the player.
    if (!enabled) return
    val context = LocalContext.current
    // Keyed on videoUrl so a new URL starts hidden again instead of reusing the old frame flag.
    val firstFrameRendered = remember(videoUrl) { mutableStateOf(false) }

    val playerView = remember(context, videoUrl) {
        (LayoutInflater.from(context).inflate(R.layout.player_view, null) as PlayerView).apply {
            useController = false
            // A transparent shutter keeps anything opaque from showing before the first frame
            // arrives.
            setShutterBackgroundColor(AndroidColor.TRANSPARENT)
        }
    }

    // The player exists only between resume and pause, so a backgrounded screen holds no decoder;
    // the effect also restarts when playerView or videoUrl changes.
    LifecycleResumeEffect(playerView, videoUrl) {
        val player = ExoPlayer.Builder(context).build().apply {
            repeatMode = ExoPlayer.REPEAT_MODE_ALL
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = true
            volume = 0f
        }

        val firstFrameListener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // Ignore frames from a player that is no longer attached to this view
                if (playerView.player === player) {
                    firstFrameRendered.value = true
                }
            }
        }
        player.addListener(firstFrameListener)

        playerView.player = player
        onPauseOrDispose {
            playerView.player = null
            player.removeListener(firstFrameListener)
            player.release()
            // Cleared so the next resume fades in only after its new player renders.
            firstFrameRendered.value = false
        }
    }

    // AndroidView runs factory once, so keying on playerView forces a fresh host when a new view
    // is remembered.
    key(playerView) {
        AndroidView(
            factory = { playerView },
            modifier = modifier,
            onRelease = { it.player = null },
            update = { view -> view.alpha = if (firstFrameRendered.value) 1f else 0f },
        )
    }
}
