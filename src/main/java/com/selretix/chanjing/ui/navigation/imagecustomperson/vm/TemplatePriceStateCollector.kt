/*
 * Wraps a downstream collector so a stream of pricing states becomes a stream of price states.
 * Each state keeps its kind, loading progress, message and exception, while its data is narrowed
 * to the price field.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.FlowCollector

internal class TemplatePriceStateCollector<T>(
    private val collector: FlowCollector<UiState<ToolsWorkPrice?>>
) : FlowCollector<UiState<TemplatePricing>> {
    /**
     * Null data in Loading or Success stays null instead of failing, and Idle passes through
     * unchanged.
     */
    override suspend fun emit(value: UiState<TemplatePricing>) {
        val mapped = when (value) {
            UiState.Idle -> UiState.Idle
            is UiState.Loading -> UiState.Loading(
                progress = value.progress,
                message = value.message,
                data = value.data?.price
            )

            is UiState.Success -> UiState.Success(
                data = value.data?.price
            )

            is UiState.Error -> UiState.Error(message = value.message, exception = value.exception)
        }
        collector.emit(mapped)
    }
}
