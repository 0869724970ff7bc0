/*
 * Turns a hot-follow preview error into a Failed resolution carrying the request and a message
 * from errorMessageOr, built from the error and fixed fallback text.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

private class HotFollowPreviewErrorHandler(
    private val requested: DigitalHumanRp.HotFollowPreviewState.Requested,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DigitalHumanRp.HotFollowPreviewResolution>,
        error: Throwable,
    ) {
        // Rethrown so that cancellation ends the flow instead of being reported as a load failure.
        if (error is CancellationException) throw error
        collector.emit(
            DigitalHumanRp.HotFollowPreviewResolution.Failed(
                request = requested,
                message = errorMessageOr("数字人列表加载失败", error),
            ),
        )
    }
}
