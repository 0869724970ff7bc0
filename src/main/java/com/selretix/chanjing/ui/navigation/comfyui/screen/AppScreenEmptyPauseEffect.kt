/*
 * Lifecycle resume/pause effect result whose pause-or-dispose step runs nothing, so a resume
 * effect can return it when nothing must happen on pause.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class AppScreenEmptyPauseEffect(scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        //do nothing
    }

}
