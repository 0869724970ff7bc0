/*
 * Maps each session state to whether submission is allowed, emitting true exactly when
 * getSubmitBlockReason returns null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 会话状态没有提交阻断原因时可提交。
 */
internal class SubmitEnabledCollector(
    val collector: FlowCollector<Boolean>,
    val viewModel: AigcVideoGenerateRp,
) : FlowCollector<CreationSessionState> {
    override suspend fun emit(session: CreationSessionState) {
        collector.emit(viewModel.getSubmitBlockReason(session) == null)
    }
}
