/*
 * Clears the audio URL on the given VideoPositionRp when the lifecycle stops or the effect is
 * disposed.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

class OnStopOrDisposeEffect(scope: LifecycleStartStopEffectScope, val rp: VideoPositionRp) :
    LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Passing null removes the audio URL that was set.
        rp.setAudioUrl(null)
    }
}
