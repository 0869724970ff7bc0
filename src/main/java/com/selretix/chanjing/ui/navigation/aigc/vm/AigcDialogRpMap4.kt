/*
 * Turns a flow of pricing states, each carrying a submit request and an optional price, into a
 * flow of nullable Dialog3PriceQuote. Each collect call collects the upstream once through a new
 * AigcDialogRpMap4Collector, which builds the quotes.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3PriceQuote
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 报价快照：计价成功时把提交请求与价格组装成报价对象，否则为 null。
 */
internal class AigcDialogRpMap4(private val upstream: Flow<UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>>) : Flow<Dialog3PriceQuote?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Dialog3PriceQuote?>) {
        // The flow is cold, so nothing runs until collect, and every collect call re-collects the
        // upstream.
        upstream.collect(AigcDialogRpMap4Collector(collector))
    }
}
