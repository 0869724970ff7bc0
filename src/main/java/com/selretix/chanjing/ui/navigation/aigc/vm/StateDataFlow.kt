/*
 * Each collect call runs the upstream once and routes its UiState values through
 * StateDataCollector, which turns them into nullable strings.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator for mapping [UiState] to nullable data.
 */
class StateDataFlow(
    private val upstream: Flow<UiState<String>>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Suspends until upstream completes.
        upstream.collect(StateDataCollector(collector))
    }
}
