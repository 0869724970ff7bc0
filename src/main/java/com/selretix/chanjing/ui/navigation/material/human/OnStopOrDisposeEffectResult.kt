/*
 * Provides a stop-or-dispose result whose effect does nothing, for start-stop lifecycle effects
 * with nothing to undo on stop.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class OnStopOrDisposeEffectResult(
    scope: LifecycleStartStopEffectScope
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // This is no-op
    }
}
