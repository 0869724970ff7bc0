/*
 * Logs a failed audioman detail load as a warning.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudiomanDetailData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<AudiomanDetailData>>.logAudiomanDetailError(e: Throwable) {
    LogPrinter.logWarning("Failed to get audioman detail", e)

    // Rethrowing the same throwable means nothing is emitted and the flow still fails with this
    // error.
    throw e
}
