/*
 * Handles a failed audio-task state query by logging a warning and rethrowing the throwable, so
 * the collector still sees the error.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateResponse
import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<DataResponse<WorkspaceAudioTaskStateResponse>>.getAudioTaskStateFailure(
    throwable: Throwable
) {
    LogPrinter.logWarning("Failed to get audio task state", throwable)
    throw throwable
}
