/*
 * Resolves the pending runtime request through rp and emits a Resolved result paired with the
 * session that issued it.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicRuntimeResolution>>.emitPublicRuntimeResolution(
    rp: DigitalHumanRp,
    requestSession: DigitalHumanRp.DigitalHumanSession,
    pending: PublicRuntimeResolutionState.Resolving,
) {
    // resolvePublicRuntime runs before emit; if it throws, nothing is emitted here.
    emit(
        requestSession to DigitalHumanRp.PublicRuntimeResolution.Resolved(
            pending = pending,
            result = rp.resolvePublicRuntime(pending.request),
        ),
    )
}
