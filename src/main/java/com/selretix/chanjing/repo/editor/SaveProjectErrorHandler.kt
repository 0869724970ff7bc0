/*
 * Logs a failed project save as a warning, then rethrows the same exception, emitting nothing, so
 * the caller still receives the original error.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectSaveV2Response
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<ProjectSaveV2Response>>.rethrowSaveProjectFailure(e: Throwable) {
    LogPrinter.instance.logWarning("Failed to save project", e)
    throw e
}
