/*
 * Reports a failed dialog confirmation by emitting Failed with the pending Resolving state and a
 * message built by errorMessageOr from a fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DigitalHumanRp.DialogConfirmationResolution>.emitDialogConfirmationFailure(
    pending: DialogConfirmationState.Resolving,
    e: Throwable,
) {
    // Cancellation is rethrown rather than emitted, so cancelled work stops without reporting a
    // failure.
    if (e is CancellationException) throw e
    emit(
        DigitalHumanRp.DialogConfirmationResolution.Failed(
            pending = pending,
            message = errorMessageOr("数字人详情加载失败", e),
        ),
    )
}
