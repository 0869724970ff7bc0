/*
 * Starts public detail creation only when the state is Resolving, and emits session–resolution
 * pairs into the collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal suspend fun DigitalHumanRp.resolvePublicDetailCreate(
    collector: FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicDetailCreateResolution>>,
    value: Pair<PublicDetailCreateState, DigitalHumanRp.DigitalHumanSession>,
) {
    val (state, session) = value
    val resolving = state as? PublicDetailCreateState.Resolving
    val flow: Flow<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicDetailCreateResolution>> = if (resolving == null) {
        // Any state other than Resolving gives no output, and emitAll returns immediately.
        emptyFlow()
    } else {
        // Both the flow body and its catch handler are built from the same session and resolving
        // state, so the success path and the failure path share identical inputs.
        flow(publicDetailCreateBlock(session, resolving, this)).catch(
            publicDetailCreateCatch(
                session,
                resolving
            )
        )
    }
    collector.emitAll(flow)
}
