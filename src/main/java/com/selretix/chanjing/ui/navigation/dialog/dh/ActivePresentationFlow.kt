/*
 * A cold flow that turns a binding stream into Active presentation states. Each collect subscribes
 * to source again and routes its values through ActivePresentationCollector with the same fixed
 * session state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.PublicDetailPresentationSessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivePresentationFlow(
    private val source: Flow<PublicDetailBinding>,
    private val sessionState: PublicDetailPresentationSessionState,
) : Flow<PublicDetailPresentationState.Active> {
    override suspend fun collect(collector: FlowCollector<PublicDetailPresentationState.Active>) {
        // Values are forwarded one at a time in the caller's coroutine, so a slow downstream
        // collector suspends source.
        source.collect(ActivePresentationCollector(collector, sessionState))
    }
}
