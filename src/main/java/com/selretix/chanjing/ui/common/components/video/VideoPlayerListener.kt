/*
 * Copies player events for one url into Compose state. Each callback writes only while the shared
 * player's current item is that url, so the listeners of other cells ignore the events.
 */
package com.selretix.chanjing.ui.common.components.video

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayerListener(
    private val player: ExoPlayer,
    private val url: String,
    private val firstFrameRendered: MutableState<Boolean>,
    private val playingState: MutableState<Boolean>,
    private val ratioState: MutableState<Float?>,
    private val hasAudioState: MutableState<Boolean>,
) : Player.Listener {
    
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (player.isCurrentMediaItem(url)) playingState.value = isPlaying
    }
    
    override fun onRenderedFirstFrame() {
        if (player.isCurrentMediaItem(url)) firstFrameRendered.value = true
    }
    
    override fun onTracksChanged(tracks: Tracks) {
        if (player.isCurrentMediaItem(url)) {
            hasAudioState.value = tracks.hasAudioTrack()
        }
    }
    
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (player.isCurrentMediaItem(url)) {
            // The width is scaled by the pixel aspect ratio. For example, 1440 by 1080 with a
            // pixel ratio of 0.75 gives 1080/1080 = 1.0. A zero dimension yields null and leaves
            // the ratio unknown.
            val width = videoSize.width * videoSize.pixelWidthHeightRatio
            val height = videoSize.height
            ratioState.value = (width / height)
                .takeIf { width > 0 && height > 0 }
                ?.takeIf { it.isFinite() && it > 0f }
        }
    }
}
