/*
 * Turns each emitted state into a price request for one target. A state that cannot be priced
 * yields null instead, so downstream still sees an update when pricing becomes impossible.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreferenceState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class PricingMapFlow(
    private val upstream: Flow<TextImageCustomPersonState>,
    private val target: TextImagePriceTarget,
) : Flow<TextImagePriceRequest?> {
    override suspend fun collect(collector: FlowCollector<TextImagePriceRequest?>) {
        upstream.map { state ->
            val ready = state.configPreference as? TextImageConfigPreferenceState.Ready
                ?: return@map null
            val input = state.priceInputFor(target) ?: return@map null
            TextImagePriceRequest(userId = ready.ownerUserId, input = input)
        }.collect(collector)
    }
}
