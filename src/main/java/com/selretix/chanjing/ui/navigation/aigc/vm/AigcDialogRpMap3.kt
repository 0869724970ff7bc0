/*
 * Turns a flow of UiState<String> into a flow of nullable strings. Each collect call collects the
 * upstream through a new AigcDialogRpMap3Collector, which emits getStateData for every state.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 UiState 中取 data。
 */
internal class AigcDialogRpMap3(private val upstream: Flow<UiState<String>>) : Flow<String?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AigcDialogRpMap3Collector(collector))
    }
}
