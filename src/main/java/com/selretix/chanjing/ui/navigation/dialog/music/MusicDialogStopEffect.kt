/*
 * Lifecycle effect result that passes null to setAudioUrl on the given VideoPositionRp when the
 * lifecycle stops or the effect is disposed.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

private class MusicDialogStopEffect(
    scope: LifecycleStartStopEffectScope,
    private val rp: VideoPositionRp
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        rp.setAudioUrl(null)
    }
}
