/*
 * Handles a failed audio-task creation by passing the throwable to LogPrinter.logWarning, then
 * rethrowing it so the error still reaches the flow's collector.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<DataResponse<WorkspaceAudioTaskCreateResponse>>.createAudioTaskFailure(throwable: Throwable) {
    LogPrinter.logWarning("Failed to create audio task", throwable)
    throw throwable
}
