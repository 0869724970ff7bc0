/*
 * Player.Listener bound to an ExoPlayerManager, whose three overridden callbacks take no action.
 */
package com.selretix.component.dh.utils.media

import androidx.media3.common.Player

class PlayInRangeListener(private val manager: ExoPlayerManager) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }
}
