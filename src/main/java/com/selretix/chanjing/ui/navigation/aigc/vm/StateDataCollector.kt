/*
 * Converts each UiState into nullable data for the wrapped collector: Success and Error pass
 * through getStateData, and any other state yields null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that extracts data from terminal UI states.
 */
class StateDataCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<UiState<String>> {

    override suspend fun emit(value: UiState<String>) {
        val next = when (value) {
            is UiState.Success, is UiState.Error -> value.getStateData()
            else -> null
        }
        // Every input produces one emission, null included.
        downstream.emit(next)
    }
}
