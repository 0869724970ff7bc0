/*
 * Turns a submit-flow error into a Failed resolution for the given state; cancellation is rethrown
 * so the coroutine still stops.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp.SubmitResolution
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * 提交流程异常：取消异常继续抛出，其他异常交付 Failed 结果。
 */
private suspend fun emitSubmitFailure(
    state: HotFollowSubmitState,
    collector: FlowCollector<HotFollowConfigRp.SubmitResolution>,
    throwable: Throwable,
) {
    if (throwable is CancellationException) throw throwable
    // A null or blank message falls back to the default retry text.
    val message = throwable.message?.takeIf(String::isNotBlank) ?: "提交失败，请稍后重试"
    collector.emit(
        SubmitResolution.Failed(
            state,
            message,
        )
    )
}
