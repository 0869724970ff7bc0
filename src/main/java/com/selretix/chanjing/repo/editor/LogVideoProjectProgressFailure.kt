/*
 * Logs a progress request failure as a warning and returns normally, so unlike the other failure
 * handlers it does not rethrow, and it emits nothing.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed video project progress request without rethrowing.
 */
suspend fun FlowCollector<DataResponse<ProjectVideoProjectProgressData>>.logVideoProjectProgressFailure(
    e: Throwable
) {
    LogPrinter.logWarning("Failed to get video project progress", e)
}
