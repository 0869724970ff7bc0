/*
 * Reports a failed default-audio lookup as a Failed resolution that keeps the pending request it
 * answers.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

private suspend fun FlowCollector<HotFollowConfigRp.DefaultAudioResolution>.emitDefaultAudioFailure(
    e: Throwable,
    pending: HotFollowConfigRp.DefaultAudioState.Requested,
) {
    // Cancellation is rethrown so the coroutine stops, and a null or blank message becomes the
    // fixed fallback text.
    if (e is CancellationException) {
        throw e
    }
    emit(
        HotFollowConfigRp.DefaultAudioResolution.Failed(
            pending = pending,
            message = e.message?.takeIf(String::isNotBlank) ?: "默认声音加载失败",
        )
    )
}
