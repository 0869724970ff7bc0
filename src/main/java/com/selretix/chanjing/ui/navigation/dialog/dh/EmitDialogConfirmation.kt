/*
 * Resolves the pending selection and scene through rp, then emits one Resolved result that carries
 * the original pending state, the resolved endpoint and the requesting session.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DigitalHumanRp.DialogConfirmationResolution>.emitDialogConfirmation(
    rp: DigitalHumanRp,
    pending: DialogConfirmationState.Resolving,
    session: DigitalHumanRp.DigitalHumanSession,
    ) {
    val resolution = rp.resolveSelection(pending.selection, pending.scene)
    emit(
        DigitalHumanRp.DialogConfirmationResolution.Resolved(
            state = pending,
            endpoint = resolution,
            requestSession = session,
        ),
    )
}
