/*
 * Serves as the collector behind AigcInputRpStateFilterFlow, screening each UiState before it
 * reaches the wrapped collector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [UiState.Success] / [UiState.Idle] 向下游转发，其余状态直接丢弃。
 */
internal class AigcInputRpStateFilterCollector(
    private val collector: FlowCollector<UiState<String>>,
) : FlowCollector<UiState<String>> {
    override suspend fun emit(value: UiState<String>) {
        // Dropped states produce no emission at all, unlike the state-data collectors, which turn
        // such states into null.
        when (value) {
            is UiState.Success,
            is UiState.Idle,
            -> collector.emit(value)

            else -> Unit
        }
    }
}
