/*
 * Reports a failed film-config save as a Failed resolution that keeps the pending request it
 * answers.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

private suspend fun FlowCollector<HotFollowConfigRp.FilmConfigWriteResolution>.emitWriteFailure(
    e: Throwable,
    pending: HotFollowConfigRp.FilmConfigWriteState.Requested,
) {
    // Cancellation is rethrown so the coroutine stops, and a null or blank message becomes the
    // fixed fallback text.
    if (e is CancellationException) {
        throw e
    }
    emit(
        HotFollowConfigRp.FilmConfigWriteResolution.Failed(
            pending = pending,
            message = e.message?.takeIf(String::isNotBlank) ?: "视频配置保存失败",
        )
    )
}
