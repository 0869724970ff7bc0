/*
 * Resolves the pending selection and scene through rp and emits a Resolved result paired with the
 * requesting session.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicDetailCreateResolution>>.emitPublicDetailCreateResolution(
    rp: DigitalHumanRp,
    requestSession: DigitalHumanRp.DigitalHumanSession,
    pending: PublicDetailCreateState.Resolving,
) {
    // resolveSelection runs before emit, so if it throws, nothing is emitted here and the
    // exception reaches the caller.
    emit(
        requestSession to DigitalHumanRp.PublicDetailCreateResolution.Resolved(
            pending = pending,
            result = rp.resolveSelection(pending.selection, pending.scene),
        ),
    )
}
