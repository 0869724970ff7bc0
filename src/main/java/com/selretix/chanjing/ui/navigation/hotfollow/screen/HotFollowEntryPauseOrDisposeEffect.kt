/*
 * Pause-or-dispose result for a lifecycle resume/pause effect; nothing from the given scope is
 * kept.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class HotFollowEntryPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on pause or when the effect leaves composition; it does no work.
     */
    override fun runPauseOrOnDisposeEffect() {
    }
}
