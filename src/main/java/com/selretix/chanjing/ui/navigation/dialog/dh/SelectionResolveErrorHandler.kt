/*
 * Reports a failed selection resolve as a Failed result paired with its effect target. The message
 * comes from errorMessageOr, built from the error and fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private class SelectionResolveErrorHandler(
    private val target: DigitalHumanRp.SelectionEffectTarget,
    private val pending: DigitalHumanRp.SelectionState.Resolving,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<DigitalHumanRp.SelectionEffectTarget, DigitalHumanRp.SelectionResolution>>,
        error: Throwable,
    ) {
        // Cancellation is rethrown rather than emitted, so a cancelled resolve never shows as a
        // failure.
        if (error is CancellationException) throw error
        collector.emit(
            target to DigitalHumanRp.SelectionResolution.Failed(
                request = pending,
                message = errorMessageOr("数字人详情加载失败", error),
            ),
        )
    }
}
