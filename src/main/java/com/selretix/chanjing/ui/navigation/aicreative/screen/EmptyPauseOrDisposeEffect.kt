/*
 * No-op pause-or-dispose result for a resume/pause effect that has nothing to undo.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class EmptyPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit
}
