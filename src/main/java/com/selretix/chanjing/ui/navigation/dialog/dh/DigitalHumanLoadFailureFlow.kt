/*
 * Turns a load error into a Failed resolution emitted on this collector, with a message taken from
 * errorMessageOr and a fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorDigitalHumanApplicationResolution
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EditorDigitalHumanApplicationResolution>.emitLoadFailure(
    state: EditorDigitalHumanApplicationState,
    error: Throwable
) {
    // Cancellation is rethrown rather than emitted, so a cancelled coroutine stops instead of
    // reporting a failure.
    if (error is CancellationException) throw error
    emit(
        EditorDigitalHumanApplicationResolution.Failed(
            state = state,
            message = errorMessageOr("数字人造型加载失败", error)
        )
    )
}
