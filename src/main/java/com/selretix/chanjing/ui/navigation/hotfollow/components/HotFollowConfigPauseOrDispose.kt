/*
 * Lifecycle resume/pause effect result whose pause-or-dispose callback runs no work.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class HotFollowConfigPauseOrDispose(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Returns Unit at once, so pausing or leaving composition has no side effect.
     */
    override fun runPauseOrOnDisposeEffect() = Unit
}
