/*
 * Logs a failed rename as a warning, then emits false so collectors get a failed result rather
 * than an exception.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitRenameProjectFailure(e: Throwable) {
    LogPrinter.instance.logWarning("Failed to rename draft", e)
    emit(false)
}
