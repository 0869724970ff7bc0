package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.concurrent.CancellationException

internal suspend fun OralVideoController.submit(
    draft: OralDraftSnapshot,
    expected: Long
) {
    updateState { it.copy(busy = true, phase = "正在确认受理", errorMessage = null) }
    try {
        // Refuse a new submission while an earlier one for the same draft is still pending.
        if (store.list(draft.owner, null).any { it.draftId == draft.draftId && !it.terminal && it.status != "prepared" }) {
            throw IllegalStateException("请先查回上一笔生成结果")
        }
        val base = requestRecord(draft, expected)
        // Persisted as "unknown" before the network call, so a failed or interrupted submit still
        // leaves the original request stored and queryable.
        val unknown = store.persist(base.copy(status = "unknown"))
        updateState { it.copy(record = unknown) }
        ensureCurrent(draft, expected, null)
        val result = repository.submitRecord(tokenProvider(), unknown)
        val resolved = store.persist(unknown.applyResult(result))
        ensureCurrent(draft, expected, null)
        renderRecord(draft, resolved)
        ensureCurrent(draft, expected, null)
        updateState { it.copy(phase = statusText(resolved), previewUrl = null, record = resolved) }
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of showing as an error.
        throw error
    } catch (error: Exception) {
        // A newer revision owns the state now, so this stale run must not touch it.
        if (expected != revision) return
        updateState {
            it.copy(
                errorMessage = "${error.message ?: "网络异常"}。原请求已保留，可查回生成结果。"
            )
        }
    } finally {
        if (expected == revision) updateState { it.copy(busy = false) }
    }
}

private inline fun OralVideoController.updateState(transform: (OralVideoState) -> OralVideoState) {
    while (true) {
        val current = stateFlow.value
        // Retries on contention, so transform may run more than once and must be side-effect free.
        if (stateFlow.compareAndSet(current, transform(current))) return
    }
}
