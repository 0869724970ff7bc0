/*
 * Emits a variant load failure as Failed, paired with the requesting session.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.VariantResolution>>.emitVariantFailure(
    error: Throwable,
    pending: DigitalHumanRp.VariantState.Resolving,
    requestSession: DigitalHumanRp.DigitalHumanSession,
) {
    // Cancellation is rethrown, not emitted, so a cancelled load stops instead of reporting a
    // failure.
    if (error is CancellationException) throw error
    emit(
        requestSession to DigitalHumanRp.VariantResolution.Failed(
            state = pending,
            message = errorMessageOr("数字人详情加载失败", error),
        ),
    )
}
