/*
 * Wraps a session-state flow so each collection yields one submit-enabled boolean per upstream
 * state via SubmitEnabledCollector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将会话状态映射为是否可提交。
 */
private class SubmitEnabledFlow(
    val upstream: Flow<CreationSessionState>,
    val viewModel: AigcVideoGenerateRp,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SubmitEnabledCollector(collector, viewModel))
    }
}
