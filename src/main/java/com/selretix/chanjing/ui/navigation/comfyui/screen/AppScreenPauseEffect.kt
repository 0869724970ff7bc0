/*
 * On lifecycle pause or effect disposal, this unmutes through VideoPositionRp, then pauses the
 * Koin-provided ExoPlayer if it is currently playing.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import org.koin.java.KoinJavaComponent

class AppScreenPauseEffect(scope: LifecycleResumePauseEffectScope, private val rp: VideoPositionRp) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        rp.setMuted(false)
        // The player is fetched from Koin on each call rather than held, so whatever instance Koin
        // provides at pause time is the one paused.
        val player = KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java, null)
        if (player.isPlaying) {
            player.pause()
        }

    }

}
