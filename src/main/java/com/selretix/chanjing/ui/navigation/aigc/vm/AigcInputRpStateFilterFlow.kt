/*
 * Wraps a UiState string flow so that every collection runs the source through a new
 * AigcInputRpStateFilterCollector, so the filter holds no state between collections.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅向下游透传 [UiState.Success] 与 [UiState.Idle]。
 */
internal class AigcInputRpStateFilterFlow(
    private val source: Flow<UiState<String>>,
) : Flow<UiState<String>> {
    override suspend fun collect(collector: FlowCollector<UiState<String>>) {
        source.collect(AigcInputRpStateFilterCollector(collector))
    }
}
