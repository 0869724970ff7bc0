package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the user state for the optional user identifier, or `null` when absent.
 */
suspend fun FlowCollector<UserState?>.emitUserState(
    rp: AigcDialogRp,
    id: Long?
) {
    // A null id emits one null and completes; otherwise this follows the observed flow until it
    // ends.
    emitAll(
        id?.let(rp.dao::observeUserState) ?: flowOf(null)
    )
}
