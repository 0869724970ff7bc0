/*
 * Bundles a model contract, chosen parameter values and a pricing state that starts as loading.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class TextImageConfig(
    val contract: TextImageModelContract,
    val params: Map<String, AigcModel.ParamValue>,
    val pricing: PricingState = PricingState.Loading(),
) {
    val model: AigcModel
        get() = contract.model
}
