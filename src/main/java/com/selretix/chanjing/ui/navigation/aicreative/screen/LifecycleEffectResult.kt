/*
 * Lifecycle effect result whose pause-or-dispose hook does nothing, so pausing or leaving
 * composition runs no cleanup.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class LifecycleEffectResult(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
