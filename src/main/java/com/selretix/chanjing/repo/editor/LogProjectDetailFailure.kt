package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed project detail request and rethrows the error.
 */
suspend fun FlowCollector<DataResponse<ProjectDetailData>>.logProjectDetailFailure(e: Throwable) {
    // Nothing is emitted here.
    LogPrinter.logWarning("Failed to get project detail", e)
    // Rethrowing passes the failure downstream; without it the flow would end normally with no
    // value.
    throw e
}
