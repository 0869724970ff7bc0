/*
 * Sends AigcDisclaimerDeclined under the check's result key when the effect is disposed, but only
 * if the check's deliverDeclined flag is set.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation3.runtime.result.ResultEventBus

internal class DisclaimerDisposeEffect(
    private val check: AigcDisclaimerCheck,
    private val bus: ResultEventBus,
) : DisposableEffectResult {
    override fun dispose() {
        if (check.deliverDeclined) {
            bus.sendResult(check.resultKey, AigcDisclaimerDeclined)
        }
    }
}
