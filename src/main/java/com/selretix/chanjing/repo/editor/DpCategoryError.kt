/*
 * Logs a failed dp category load as a warning and rethrows it, so the collector gets the same
 * exception and nothing is emitted.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<BGCategoryListData>>.logDpCategoryError(e: Throwable) {
    LogPrinter.logWarning("Failed to get dp category", e)

    throw e
}
