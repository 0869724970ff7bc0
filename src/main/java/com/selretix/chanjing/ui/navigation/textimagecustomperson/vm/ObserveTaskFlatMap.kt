/*
 * Turns a ledger of user id and task ids into a stream of ObservedTasks. The DAO is queried only
 * when both parts are present. Otherwise a single snapshot with an empty task list is emitted.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun TextImageCustomPersonRp.observeTaskFlatMap(
    collector: FlowCollector<ObservedTasks>,
    ledger: Pair<Long?, List<String>?>?
) {
    val userId = ledger?.first
    val ledgerIds = ledger?.second.orEmpty()
    if (userId == null || ledgerIds.isEmpty()) {
        collector.emitAll(flowOf(ObservedTasks(userId, ledgerIds, emptyList())))
        return
    }
    // emitAll suspends for as long as the DAO flow keeps emitting.
    collector.emitAll(
        aigcDao
            .observeUserTasks(userId, ledgerIds)
            .map { tasks -> ObservedTasks(userId, ledgerIds, tasks) }
    )
}
