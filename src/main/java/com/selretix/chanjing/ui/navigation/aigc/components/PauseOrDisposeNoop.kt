/*
 * Pause-or-dispose result that does nothing when the lifecycle pauses or the effect is disposed.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

private class PauseOrDisposeNoop : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit

}
