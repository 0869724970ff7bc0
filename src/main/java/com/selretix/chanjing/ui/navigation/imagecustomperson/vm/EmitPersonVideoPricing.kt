/*
 * Emits Loading and then Success with the pricing loaded for the input.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun ImageCustomPersonConfigRp.emitPersonVideoPricing(
    emit: FlowCollector<UiState<PersonVideoPricing>>,
    input: PersonVideoPricingInput,
) {
    emit.emit(UiState.Loading())
    // If loading throws, Success is never emitted and the error reaches the flow's caller.
    val result = loadPersonVideoPricing(input)
    emit.emit(UiState.Success(result))
}
