/*
 * Narrows a flow of pricing states that carry a request and price pair to states that carry only
 * the price, keeping Success and Error apart. Collection hands each upstream value to
 * AigcDialogRpMap5Collector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅计价侧流：从 (请求, 价格) 的状态中只保留价格部分。
 */
internal class AigcDialogRpMap5(private val upstream: Flow<UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>>) :
    Flow<UiState<ToolsWorkPrice?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<UiState<ToolsWorkPrice?>>) {
        upstream.collect(AigcDialogRpMap5Collector(collector))
    }
}
