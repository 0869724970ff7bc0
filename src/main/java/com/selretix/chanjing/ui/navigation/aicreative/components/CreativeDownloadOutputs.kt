package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import kotlinx.coroutines.CancellationException

/**
 * Saves each output in turn with save; a failure is counted with its message and the rest still
 * run. Cancellation stops the whole run.
 */
internal suspend fun downloadOutputs(
    outputs: List<CreativeDownloadOutput>,
    save: suspend (CreativeDownloadOutput) -> Unit,
): CreativeDownloadResult {
    var successCount = 0
    val errors = mutableListOf<String>()
    for (output in outputs) {
        try {
            save(output)
            successCount++
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errors += userMessage(e, CreativeLoadFailure.DOWNLOAD)
        }
    }
    return CreativeDownloadResult(
        requestedCount = outputs.size,
        successCount = successCount,
        failureCount = errors.size,
        errors = errors,
    )
}
