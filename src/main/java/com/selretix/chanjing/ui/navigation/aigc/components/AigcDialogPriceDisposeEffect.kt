/*
 * Wraps rp as a disposable-effect result, so leaving composition calls rp.cancelPendingUploads.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.DisposableEffectResult

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp

class AigcDialogPriceDisposeEffect(
    private val rp: AigcDialogRp,
    ) : DisposableEffectResult {

    override fun dispose() {
        rp.cancelPendingUploads()
    }

}
