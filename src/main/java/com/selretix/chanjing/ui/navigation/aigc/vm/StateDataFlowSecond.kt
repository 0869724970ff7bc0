package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Second [Flow] decorator for mapping [UiState] to nullable data.
 */
class StateDataFlowSecond(
    private val upstream: Flow<UiState<String>>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StateDataCollectorSecond(collector))
    }
}
