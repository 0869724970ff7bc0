/*
 * Lifecycle start/stop effect result whose stop-or-dispose step does nothing. The scope is not
 * used.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class NoopStopOrDispose(scope: LifecycleStartStopEffectScope) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
    }
}
