package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Submits [draft] for generation under the presentation's refresh revision [expected]: the
 * prepared project is stored as "unknown" before the network call, so a failed or interrupted
 * submit still leaves the request stored and queryable.
 */
internal suspend fun OralVideoController.submit(
    draft: OralDraftSnapshot,
    expected: Long
) {
    // A reset while this runs bumps the generation and makes the run stale.
    val generation = refreshGeneration
    _state.update { it.copy(busy = true, phase = "正在确认受理", error = null) }
    try {
        // Refuse a new submission while an earlier one for the same draft is still pending.
        if (store.list(draft.owner, null).any { it.draftId == draft.draftId && !it.terminal && it.status != "prepared" }) {
            throw IllegalStateException("请先查回上一笔生成结果")
        }
        val base = prepareProject(draft, generation, expected)
        // Persisted as "unknown" before the network call, so a failed or interrupted submit still
        // leaves the original request stored and queryable.
        val unknown = store.persist(base.copy(status = "unknown"))
        _state.update { it.copy(record = unknown) }
        checkCurrent(draft, generation, expected)
        val result = repository.submit(token(), unknown)
        val resolved = store.persist(unknown.applyResult(result))
        checkCurrent(draft, generation, expected)
        notifyAccepted(draft, resolved)
        checkCurrent(draft, generation, expected)
        _state.update { it.copy(phase = OralVideoController.statusText(resolved), previewUrl = null, record = resolved) }
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of showing as an error.
        throw error
    } catch (error: Exception) {
        // A newer generation owns the state now, so this stale run must not touch it.
        if (generation != refreshGeneration) return
        _state.update {
            it.copy(
                error = "${error.message ?: "网络异常"}。原请求已保留，可查回生成结果。"
            )
        }
    } finally {
        if (generation == refreshGeneration) _state.update { it.copy(busy = false) }
    }
}
