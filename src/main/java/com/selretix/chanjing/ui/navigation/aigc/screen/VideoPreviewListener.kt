/*
 * Routes four media3 player events (playing and playback state changes, the first rendered frame
 * and media item transitions) to one onChange callback that gets none of their arguments.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

private class VideoPreviewListener(
    private val onChange: () -> Unit,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) = onChange()
    override fun onPlaybackStateChanged(playbackState: Int) = onChange()
    override fun onRenderedFirstFrame() = onChange()
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = onChange()
}
