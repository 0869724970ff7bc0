package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the boolean flag fed by the current identifier or `null` when absent.
 */
suspend fun FlowCollector<Boolean?>.emitFlagFor(
    rp: AigcDialogRp,
    id: Long?
) {
    // A null id emits one null, distinct from a false flag, and no lookup is made.
    emitAll(
        id?.let(rp.dao::observeFlag) ?: flowOf(null)
    )
}
