/*
 * Logs a failed dp list load as a warning, then rethrows the same throwable so the flow fails with
 * it.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.DPListData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<DPListData>>.logDpListError(e: Throwable) {
    LogPrinter.logWarning("Failed to get dp list", e)

    throw e
}
