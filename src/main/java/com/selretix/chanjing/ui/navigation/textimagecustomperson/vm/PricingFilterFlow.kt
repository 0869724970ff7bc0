/*
 * Passes on only the target events that equal the given target, so a pricing pipeline built for
 * one target ignores requests meant for any other.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

internal class PricingFilterFlow(
    private val upstream: Flow<TextImagePriceTarget>,
    private val target: TextImagePriceTarget,
) : Flow<TextImagePriceTarget> {
    override suspend fun collect(collector: FlowCollector<TextImagePriceTarget>) {
        upstream.filter { it == target }.collect(collector)
    }
}
