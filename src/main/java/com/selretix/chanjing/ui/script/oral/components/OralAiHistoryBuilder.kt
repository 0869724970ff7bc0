/*
 * Acts as the list-content lambda for a lazy list and reads the current state each time it is
 * invoked. The empty placeholder, task rows and load-more row are added in that order, so the
 * load-more row always comes last.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp

/** Fills the history list: an empty-state item, one item per task and a trailing item when more can be loaded. */
class OralAiHistoryBuilder(
    private val state: OralAiState,
    private val rp: OralAiRp,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The placeholder is skipped while busy, so an empty list that is still loading shows no
        // empty message.
        if (state.history.isEmpty() && !state.busy) {
            scope.item {
                OralAiHistoryEmpty(state = state, rp = rp)
            }
        }
        // Keys use taskId, or createTime_title when the id is blank; for example, createTime 1700
        // and title "A" give "1700_A".
        scope.items(
            items = state.history,
            key = { task ->
                task.taskId.takeIf(String::isNotBlank) ?: "${task.createTime}_${task.title}"
            }
        ) { task ->
            OralAiHistoryItem(task = task, rp = rp, state = state)
        }
        if (state.more) {
            scope.item {
                OralAiHistoryMore(rp = rp, state = state)
            }
        }
    }
}
