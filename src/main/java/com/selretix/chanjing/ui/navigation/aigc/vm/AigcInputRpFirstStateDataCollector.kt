/*
 * Adapts a collector of nullable strings to accept UiState values: a Success passes on its data
 * from getStateData, and every other state passes on null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlinx.coroutines.flow.FlowCollector

internal class AigcInputRpFirstStateDataCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<UiState<String>> {
    override suspend fun emit(value: UiState<String>) {
        // 成功时取出数据，其余状态发出 null
        collector.emit(if (value is UiState.Success) value.getStateData() else null)
    }
}
