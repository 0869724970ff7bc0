package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that passes on only Success, Error and Idle emissions.
 */
class UiStateFilterCollector(
    private val downstream: FlowCollector<UiState<String>>
) : FlowCollector<UiState<String>> {

    override suspend fun emit(value: UiState<String>) {
        // Any state other than these three is dropped, so downstream gets nothing in its place.
        if (value is UiState.Success || value is UiState.Error || value is UiState.Idle) {
            downstream.emit(value)
        }
    }
}
