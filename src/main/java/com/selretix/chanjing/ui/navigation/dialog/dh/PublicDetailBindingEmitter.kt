/*
 * A suspending helper that emits the public-detail bindings for one selection into the receiving
 * collector. For empty or smart-match selections it completes without emitting anything.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.PublicDetailPresentationSessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun FlowCollector<PublicDetailBinding>.emitPublicDetailBindings(
    rp: DigitalHumanRp,
    selection: DigitalHumanSelection,
    sessionState: PublicDetailPresentationSessionState,
) {
    // The session state must be Active here; any other state makes this cast throw
    // ClassCastException.
    val session = sessionState as PublicDetailPresentationSessionState.Active
    // For Runtime and Public selections, bindingFlow is called with false. flatMapLatest cancels
    // and restarts the title-based detail mapping each time bindingFlow emits.
    val values = when (selection) {
        DigitalHumanSelection.Empty,
        is DigitalHumanSelection.SmartMatch,
        -> emptyFlow()
        is DigitalHumanSelection.Runtime,
        is DigitalHumanSelection.Public,
        -> rp.bindingFlow(selection, false).flatMapLatest(
            rp.publicDetailBindingFlatMapLatest(session.title),
        )
    }
    // Suspends until the chosen flow completes or the caller is cancelled.
    emitAll(values)
}
