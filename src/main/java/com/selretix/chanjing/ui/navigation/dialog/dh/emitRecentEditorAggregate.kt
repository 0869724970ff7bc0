/*
 * Emits a live editor aggregate for the recent digital human, but only when it came from the
 * `RECOMMEND` tab. Every other case emits a single null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<DigitalHumanListItem.EditorAggregate?>.emitRecentEditorAggregate(
    rp: DigitalHumanRp,
    state: RecentDigitalHumanState,
) {
    // `flatMapLatest` cancels the previous aggregate flow each time the DAO emits a new row, so
    // only the newest row drives the output.
    emitAll(
        state.result
            ?.takeIf { result -> result.sourceTab == MediaTab.RECOMMEND }
            ?.let { result ->
                rp.catalogDao.observeById(result.pojo.id)
                    .flatMapLatest { pojo -> rp.recentAggregateFlow(result, pojo) }
            }
            ?: flowOf(null)
    )
}
