/*
 * Cleans up when a DisposableEffect ends, by releasing the pending plan on the given object.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp

/**
 * 离开 Screen 时以 null 调用 [TextImageCustomPersonRp.releasePendingPlan]。
 */
class ReleasePlanOnDispose(private val rp: TextImageCustomPersonRp) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        rp.releasePendingPlan(null)
    }
}
