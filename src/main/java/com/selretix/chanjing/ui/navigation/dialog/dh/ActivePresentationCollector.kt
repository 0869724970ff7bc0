/*
 * Wraps each PublicDetailBinding received from upstream into an Active presentation state carrying
 * the session's route identity, then forwards it to the downstream collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.PublicDetailPresentationSessionState
import kotlinx.coroutines.flow.FlowCollector

internal class ActivePresentationCollector(
    private val collector: FlowCollector<PublicDetailPresentationState.Active>,
    private val sessionState: PublicDetailPresentationSessionState,
) : FlowCollector<PublicDetailBinding> {
    override suspend fun emit(value: PublicDetailBinding) {
        // The session state must be Active by the time a binding arrives; any other state makes
        // this cast throw ClassCastException.
        val session = sessionState as PublicDetailPresentationSessionState.Active
        collector.emit(
            PublicDetailPresentationState.Active(
                routeIdentity = session.routeIdentity,
                binding = value,
            ),
        )
    }
}
