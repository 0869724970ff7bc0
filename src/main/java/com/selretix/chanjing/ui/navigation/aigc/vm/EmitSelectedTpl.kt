package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the selected template if present; otherwise looks it up by key, or emits `null` for an empty key.
 */
suspend fun FlowCollector<AigcTpl?>.emitSelectedTpl(
    rp: AigcDialogRp,
    pair: Pair<String, AigcTpl?>
) {
    // A selected template wins even with an empty key, and is emitted only once.
    emitAll(
        pair.second?.let(::flowOf)
            ?: if (pair.first.isEmpty()) {
                flowOf(null)
            } else {
                // Suspends until this flow completes.
                rp.dao.observeTpl(pair.first)
            }
    )
}
