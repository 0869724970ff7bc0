/*
 * Runs public runtime resolution only while the state is Resolving, and forwards
 * session–resolution pairs to the collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal suspend fun DigitalHumanRp.resolvePublicRuntime(
    collector: FlowCollector<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicRuntimeResolution>>,
    value: Pair<PublicRuntimeResolutionState, DigitalHumanRp.DigitalHumanSession>,
) {
    val (state, session) = value
    val resolving = state as? PublicRuntimeResolutionState.Resolving
    val flow: Flow<Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.PublicRuntimeResolution>> = if (resolving == null) {
        // Any other state produces an empty flow, so nothing is emitted and the call returns at
        // once.
        emptyFlow()
    } else {
        // publicRuntimeResolutionBlock supplies the flow body and publicRuntimeResolutionCatch
        // supplies the handler for its exceptions. Both receive the same session and resolving
        // state.
        flow(publicRuntimeResolutionBlock(session, resolving, this)).catch(
            publicRuntimeResolutionCatch(
                session,
                resolving
            )
        )
    }
    collector.emitAll(flow)
}
