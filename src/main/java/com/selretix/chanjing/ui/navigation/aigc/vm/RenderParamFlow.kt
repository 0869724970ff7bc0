/*
 * Adapts a session-state flow into a flow of renderable parameter lists; each collection
 * subscribes upstream and routes every state through a ParamRenderCollector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将会话状态映射为需要渲染的参数列表。
 */
private class RenderParamFlow(
    val upstream: Flow<CreationSessionState>,
    val viewModel: AigcVideoGenerateRp,
) : Flow<List<RenderParamItem>> {
    override suspend fun collect(collector: FlowCollector<List<RenderParamItem>>) {
        upstream.collect(ParamRenderCollector(collector, viewModel))
    }
}
