/*
 * Sends play, playback-state, media-item and first-frame Player events to one no-argument
 * callback, so callers refresh without knowing which event fired.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

class PlayerStateListener(val onChange: () -> Unit) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) { onChange() }
    override fun onPlaybackStateChanged(playbackState: Int) { onChange() }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { onChange() }
    override fun onRenderedFirstFrame() { onChange() }
}
