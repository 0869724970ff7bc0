/*
 * Handles an upload failure by logging it, setting both upload states to FAILED, and showing the
 * error message as a toast when one exists.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ext.toast
import java.util.concurrent.CancellationException

internal suspend fun onPrepareUploadError(
    model: BackgroundViewModel,
    e: Throwable,
) {
    // Cancellation is rethrown so a cancelled upload is not reported as FAILED.
    if (e is CancellationException) throw e
    LogPrinter.logThrowable("Failed to upload background media", e)
    model.sheetShape.emit(BackgroundViewModel.BackgroundUploadState.FAILED)
    model.videoEditorViewModel.setBackgroundUploadState(BackgroundViewModel.BackgroundUploadState.FAILED)
    e.message?.let { toast(it) }
}
