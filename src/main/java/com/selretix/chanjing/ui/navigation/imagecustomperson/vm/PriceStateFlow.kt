/*
 * A cold price flow that re-collects upstream each time it is collected, passing every upstream
 * value through a PriceStateCollector wrapped around the caller's collector.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PriceStateFlow(
    private val upstream: Flow<UiState<ToolsWorkPrice>>
) : Flow<UiState<ToolsWorkPrice>> {
    override suspend fun collect(collector: FlowCollector<UiState<ToolsWorkPrice>>) {
        upstream.collect(PriceStateCollector(collector))
    }
}
