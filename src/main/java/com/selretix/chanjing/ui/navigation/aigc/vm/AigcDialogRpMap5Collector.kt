/*
 * Builds each pricing state again without the request and emits it downstream.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅计价侧流：从 (请求, 价格) 的状态中只保留价格部分。
 */
internal class AigcDialogRpMap5Collector(private val downstream: FlowCollector<UiState<ToolsWorkPrice?>>) :
    FlowCollector<UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>> {
    override suspend fun emit(value: UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>) {
        downstream.emit(
            when (value) {
                is UiState.Success -> UiState.Success(value.data?.second)
                is UiState.Error -> UiState.Error(message = value.message, exception = value.exception)
                else -> UiState.Loading()
            }
        )
    }
}
