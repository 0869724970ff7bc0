/*
 * Records the last shown task history on the input resource whenever the lifecycle stops or the
 * effect is disposed.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp

class AigcStopOrDisposeEffect(
    scopes: LifecycleStartStopEffectScope,
    val rp: AigcInputRp
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        rp.updateLastShowTaskHistory()
    }
}
