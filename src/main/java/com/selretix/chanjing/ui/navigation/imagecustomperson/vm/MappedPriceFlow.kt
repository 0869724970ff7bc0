/*
 * Turns a flow of PersonVideoPricing states into ToolsWorkPrice states, mapping each state
 * one-to-one and keeping only the price from any carried data. Nothing runs until collect is
 * called.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

/** PersonVideoPricing → ToolsWorkPrice，保留其余状态。 */
private class MappedPriceFlow(
    private val flow: kotlinx.coroutines.flow.Flow<UiState<PersonVideoPricing>>,
) : kotlinx.coroutines.flow.Flow<UiState<ToolsWorkPrice>> {
    /**
     * Emits one state for each upstream state, in the same order; a null data value in Loading or
     * Success stays null rather than being skipped.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<UiState<ToolsWorkPrice>>) {
        // Runs in the caller's coroutine, so cancellation or exceptions from upstream or from the
        // collector propagate straight out of collect.
        flow.collect { s ->
            collector.emit(
                when (s) {
                    is UiState.Idle -> UiState.Idle
                    is UiState.Loading ->
                        UiState.Loading(
                            progress = s.progress,
                            message = s.message,
                            data = s.data?.price,
                        )
                    is UiState.Success -> UiState.Success(s.data?.price)
                    is UiState.Error ->
                        UiState.Error(
                            message = s.message,
                            exception = s.exception,
                        )
                },
            )
        }
    }
}
