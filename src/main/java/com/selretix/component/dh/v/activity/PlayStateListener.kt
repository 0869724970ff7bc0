/*
 * Reacts only to playback completion: it posts CharacterSetupTask kind 3 to the UI thread, then
 * stops the player, rewinds it to 0 and prepares it again.
 */
package com.selretix.component.dh.v.activity

import com.dorratro.labcv.core.imgsrc.video.SimplePlayer
import unnamed.CharacterSetupTask

class PlayStateListener(private val activity: CharacterSetupActivity) : SimplePlayer.IPlayStateListener {

    override fun onVideoSize(width: Int, height: Int, rotate: Int) {
    }

    override fun onFrameRate(frameRate: Int) {
    }

    override fun onPlayCompleted() {
        activity.runOnUiThread(CharacterSetupTask(activity, 3))
        val player = activity.player
        player.playWhenReady = false
        player.seekTo(0)
        player.prepare()
    }
}
