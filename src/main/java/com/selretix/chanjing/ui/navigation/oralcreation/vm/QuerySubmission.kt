package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/** Manual query for the active draft, under the controller generation [expected]. */
// Prefers an unfinished submitted record; otherwise the newest record that is not prepared for a newer revision.
internal suspend fun OralVideoController.querySubmission(draft: OralDraftSnapshot, expected: Long) {
    _state.update { it.copy(busy = true, phase = "正在查回生成结果", error = null) }
    try {
        val records = store.list(draft.owner, null).filter { it.draftId == draft.draftId }
        // Fallback skips prepared records newer than the draft; e.g. draft revision 2 with
        // prepared revision 3 picks revision 2.
        val record = records.firstOrNull { !it.terminal && it.status != "prepared" } ?: records.filterNot {
            it.status == "prepared" &&
                it.revision > draft.revision
        }.maxByOrNull { it.revision }
        checkCurrent(draft, expected, null)
        if (record == null) {
            _state.update { it.copy(phase = "") }
        } else {
            val queried = recoverOralSubmission(repository, store, { checkCurrent(draft, expected, null) }, record)
            checkCurrent(draft, expected, null)
            notifyAccepted(draft, queried)
            checkCurrent(draft, expected, null)
            _state.update { it.copy(phase = OralVideoController.statusText(queried), record = queried) }
        }
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being shown as a query error.
        throw error
    } catch (error: Exception) {
        if (expected == refreshGeneration) _state.update { it.copy(error = error.message ?: "暂未查回，请重试") }
    } finally {
        // Only the still-current generation clears busy, so a superseded query leaves a newer
        // request's state alone.
        if (expected == refreshGeneration) _state.update { it.copy(busy = false) }
    }
}
