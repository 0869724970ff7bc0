/*
 * Turns a pricing failure into an Error state, using a fixed message when the throwable has none.
 * Cancellation is rethrown so the coroutine still stops.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun handlePersonVideoPricingError(
    emit: FlowCollector<UiState<PersonVideoPricing>>,
    e: Throwable,
) {
    if (e is CancellationException) throw e
    emit.emit(UiState.Error(message = e.message ?: "价格评估失败", exception = e))
}
