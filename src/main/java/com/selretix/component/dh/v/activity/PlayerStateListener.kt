/*
 * Hides the activity's progress bar when the player renders its first frame, so loading shows
 * until video appears; playback state changes are ignored.
 */
package com.selretix.component.dh.v.activity

import android.view.View
import androidx.media3.common.Player
import com.selretix.component.dh.databinding.ActivityCharacterBinding

class PlayerStateListener(private val activity: CharacterSetupActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        val binding = activity.viewBinding
        binding.progressBar.visibility = View.GONE
    }
}
