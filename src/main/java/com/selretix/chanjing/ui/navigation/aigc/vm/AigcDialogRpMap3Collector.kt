/*
 * Handles each UiState<String> from AigcDialogRpMap3 and passes its getStateData result
 * downstream, one output per input and in order.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 UiState 中取 data。
 */
internal class AigcDialogRpMap3Collector(private val downstream: FlowCollector<String?>) : FlowCollector<UiState<String>> {
    override suspend fun emit(value: UiState<String>) {
        // emit suspends until the downstream collector has handled the value, so upstream stays
        // paced by downstream.
        downstream.emit(value.getStateData())
    }

}
