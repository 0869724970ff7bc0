/*
 * Applies the same mapping as StateDataCollector and is used by StateDataFlowSecond: Success and
 * Error give getStateData's result, and other states send null downstream.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Second [FlowCollector] decorator that extracts data from terminal UI states.
 */
class StateDataCollectorSecond(
    private val downstream: FlowCollector<String?>
) : FlowCollector<UiState<String>> {

    override suspend fun emit(value: UiState<String>) {
        val next = when (value) {
            is UiState.Success, is UiState.Error -> value.getStateData()
            else -> null
        }
        // Each input gives one downstream emission, so non-terminal states still appear as null.
        downstream.emit(next)
    }
}
