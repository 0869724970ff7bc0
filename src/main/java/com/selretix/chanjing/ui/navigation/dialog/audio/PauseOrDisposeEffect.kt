/*
 * Supplies an empty pause-or-dispose result for a LifecycleResumePauseEffect, so a resume block
 * needs no cleanup; pauseOrDisposeEffect2 creates it inside that scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class PauseOrDisposeEffect : LifecyclePauseOrDisposeEffectResult {
    // Nothing to release on pause or dispose.
    override fun runPauseOrOnDisposeEffect() {}
}

internal fun LifecycleResumePauseEffectScope.pauseOrDisposeEffect2(): PauseOrDisposeEffect = PauseOrDisposeEffect()
