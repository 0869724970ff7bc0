/*
 * Each collection forwards only Success, Error and Idle values through UiStateFilterCollector, and
 * drops every other state rather than mapping it.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator for filtering [UiState] emissions.
 */
class UiStateFilterFlow(
    private val upstream: Flow<UiState<String>>
) : Flow<UiState<String>> {

    override suspend fun collect(collector: FlowCollector<UiState<String>>) {
        upstream.collect(UiStateFilterCollector(collector))
    }
}
