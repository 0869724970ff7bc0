package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoProjectListData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed video project list request and rethrows the error.
 */
suspend fun FlowCollector<DataResponse<VideoProjectListData>>.logVideoProjectsFailure(e: Throwable) {
    // Logged without the paging arguments, so the failing page is not identified.
    LogPrinter.logWarning("Failed to get video projects", e)
    // Rethrown so the collector's caller can handle or retry the failed page.
    throw e
}
