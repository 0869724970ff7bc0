package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed template detail request and rethrows the error.
 */
suspend fun FlowCollector<DataResponse<TemplateDetailV2Response>>.logTemplateDetailFailure(e: Throwable) {
    // The collector receiver is unused; this handler only logs.
    LogPrinter.logWarning("Failed to get template detail", e)
    // Rethrown so collectors still fail instead of silently receiving nothing.
    throw e
}
