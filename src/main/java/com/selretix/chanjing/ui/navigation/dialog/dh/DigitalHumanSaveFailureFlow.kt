/*
 * Turns a save error into a Failed resolution emitted on this collector, with a message taken from
 * errorMessageOr and a fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorDigitalHumanApplicationResolution
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EditorDigitalHumanApplicationResolution>.emitSaveFailure(
    state: EditorDigitalHumanApplicationState,
    error: Throwable
) {
    // Rethrowing cancellation keeps a cancelled save from being reported to the collector as an
    // ordinary failure.
    if (error is CancellationException) throw error
    emit(
        EditorDigitalHumanApplicationResolution.Failed(
            state = state,
            message = errorMessageOr("数字人造型保存失败", error)
        )
    )
}
