/*
 * Presents a UiState string flow as a nullable string flow; each collect call collects the source
 * again through a fresh AigcInputRpFirstStateDataCollector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AigcInputRpFirstStateDataFlow(
    private val source: Flow<UiState<String>>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(AigcInputRpFirstStateDataCollector(collector))
    }
}
