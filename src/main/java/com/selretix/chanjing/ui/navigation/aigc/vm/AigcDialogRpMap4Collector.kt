/*
 * Builds a quote or null from each pricing state and emits it downstream, one output per input.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3PriceQuote
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.FlowCollector

/**
 * 报价快照：计价成功时把提交请求与价格组装成报价对象，否则为 null。
 */
internal class AigcDialogRpMap4Collector(private val downstream: FlowCollector<Dialog3PriceQuote?>) :
    FlowCollector<UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>> {
    override suspend fun emit(value: UiState<Pair<AiCreationTaskSubmit.Request, ToolsWorkPrice?>>) {
        // Only a Success state carries data. Loading, Error, or a Success whose data is null all
        // give null, and that null is still emitted rather than skipped.
        val pair = (value as? UiState.Success)?.data
        downstream.emit(
            pair?.let { (req, work) ->
                Dialog3PriceQuote(
                    modelId = req.modelId.toString(),
                    numberOfImages = req.numberOfImages,
                    toolsWorkPrice = work,
                    generateModel = req.creationModeCode.orEmpty(),
                )
            }
        )
    }
}
