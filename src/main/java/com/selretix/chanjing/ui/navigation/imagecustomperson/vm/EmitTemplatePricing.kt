/*
 * Emits Loading, then Success with the pricing rp loads for tplId and sourceImage; if loading
 * throws, the error propagates after Loading.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UiState<TemplatePricing>>.emitTemplatePricing(
    rp: ImageCustomPersonRp,
    tplId: String,
    sourceImage: String
) {
    emit(UiState.Loading())
    val pricing = rp.loadTemplatePricing(tplId, sourceImage)
    emit(UiState.Success(pricing))
}
