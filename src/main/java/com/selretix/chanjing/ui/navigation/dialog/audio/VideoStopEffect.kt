/*
 * Clears the audio URL on the video position holder when the lifecycle stops or the effect leaves
 * composition. videoStopEffect2 creates the result inside a LifecycleStartStopEffect scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

internal class VideoStopEffect(private val videoPositionRp: VideoPositionRp) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Stop and dispose both clear the URL in the same way.
        videoPositionRp.setAudioUrl(null)
    }
}

internal fun LifecycleStartStopEffectScope.videoStopEffect2(videoPositionRp: VideoPositionRp): VideoStopEffect = VideoStopEffect(videoPositionRp)
