/*
 * Emits a Failed public-runtime resolution tagged with the requesting session, carrying the
 * pending Resolving state and a message from errorMessageOr with a fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicRuntimeResolution>>.emitPublicRuntimeFailure(
    requestSession: DigitalHumanRp.DigitalHumanSession,
    pending: PublicRuntimeResolutionState.Resolving,
    e: Throwable,
) {
    // Cancellation is rethrown so it is never reported as Failed.
    if (e is CancellationException) throw e
    emit(
        requestSession to DigitalHumanRp.PublicRuntimeResolution.Failed(
            pending = pending,
            message = errorMessageOr("数字人详情加载失败", e),
        ),
    )
}
