/*
 * Pairs a pricing state with a full price request, owner id included.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState

data class TextImagePriceResult(
    val request: TextImagePriceRequest,
    val pricing: PricingState,
)
