/*
 * Builds a price request each time a matching target event arrives. The request is made from the
 * Rp's state at that moment, not from any data carried by the event.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreferenceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

internal class PricingMapNotNullFlow(
    private val upstream: Flow<TextImagePriceTarget>,
    private val rp: TextImageCustomPersonRp,
    private val target: TextImagePriceTarget,
) : Flow<TextImagePriceRequest> {
    override suspend fun collect(collector: FlowCollector<TextImagePriceRequest>) {
        // Each event re-reads the current state to build the request.
        upstream.mapNotNull {
            val state = rp.mutableState.value
            // Unlike the state-mapped flow, an event that arrives while the preference is not
            // Ready, or when no price input exists, is dropped, so nothing is emitted for it.
            val ready = state.configPreference as? TextImageConfigPreferenceState.Ready
                ?: return@mapNotNull null
            val input = state.priceInputFor(target) ?: return@mapNotNull null
            TextImagePriceRequest(userId = ready.ownerUserId, input = input)
        }.collect(collector)
    }
}
