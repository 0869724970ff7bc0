/*
 * Gives a Compose lifecycle resume/pause effect its required pause-or-dispose result, with no
 * cleanup on pause or leaving composition.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class DigitalHumanPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to do on pause or dispose.
    }
}
