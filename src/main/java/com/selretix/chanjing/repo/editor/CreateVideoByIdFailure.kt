/*
 * Handles a failed create-by-id call by logging the throwable as a warning and rethrowing it to
 * the collector.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.VideoCreateResponse
import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<DataResponse<VideoCreateResponse>>.createVideoByIdFailure(throwable: Throwable) {
    LogPrinter.logWarning("Failed to create video by id", throwable)
    throw throwable
}
