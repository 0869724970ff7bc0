package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction

internal class AigcDisclaimerPauseOrDispose(
    scope: LifecycleResumePauseEffectScope,
    private val action: AigcDisclaimerAction
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on both pause and dispose. The action is disabled before its dialog is dismissed.
     */
    override fun runPauseOrOnDisposeEffect() {
        action.enabled = false
        action.dismiss()
    }
}
