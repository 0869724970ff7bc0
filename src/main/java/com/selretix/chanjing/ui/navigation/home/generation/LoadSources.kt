/*
 * Reads an account's persisted template sources through the storage channel, then merges into the
 * pending set those neither removed nor already visible.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore.StorageOperation
import kotlinx.coroutines.CompletableDeferred

private suspend fun loadSources(expected: HomeGenerationAccount) {
    val reply = CompletableDeferred<Map<String, Any?>>()
    storageOperations.send(StorageOperation.Read(expected.storageKey, reply))
    val persisted = reply.await()
    // The account may change while the read is awaited; a stale result is dropped.
    if (expected != account || expected != currentAccount()) return
    val state = mutableState.value
    val removedSourceIds = state.session.removedIds
    val visibleSourceIds = state.tasks
        .filterNot { it.phase == HomeGenerationTask.Phase.PROCESSING }
        .map(HomeGenerationTask::id)
        .toSet()
    // Persisted keys are bare ids checked against "template:"-prefixed task ids; in-memory entries
    // come second, so they win on duplicate keys.
    pendingTemplateIds = persisted.filterKeys {
        "template:$it" !in removedSourceIds && "template:$it" !in visibleSourceIds
    } + pendingTemplateIds
    sourcesLoaded = true
    persistSources()
    scheduleRefresh(force = false)
}
