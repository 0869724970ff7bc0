/*
 * Emits a pricing failure as an error state, but rethrows cancellation so the coroutine still
 * stops.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UiState<TemplatePricing>>.emitTemplatePriceError(throwable: Throwable) {
    if (throwable is CancellationException) {
        throw throwable
    }
    // A null message falls back to fixed text.
    emit(UiState.Error(message = throwable.message ?: "价格评估失败", exception = throwable))
}
