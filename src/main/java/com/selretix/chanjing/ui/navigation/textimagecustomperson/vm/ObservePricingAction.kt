/*
 * Feeds price requests built from state changes and from matching target events into
 * textImagePriceResults, then applies each price result to the Rp as it arrives.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

internal suspend fun TextImageCustomPersonRp.observePricingAction(target: TextImagePriceTarget) {
    textImagePriceResults(
        PricingMapFlow(mutableState, target),
        PricingMapNotNullFlow(
            PricingFilterFlow(priceTargetEvents, target),
            this,
            target,
        ),
        this::priceResultFlow,
    ).collect { applyPriceResult(it) }
}
