/*
 * Merges the ledger, observed tasks, submission phase and models into one TaskUiProjection, with
 * slots in ledger order. Ledger ids and tasks count only when they belong to the given user.
 * Otherwise they fall back to empty lists.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot

internal fun combineTaskProjection(
    userId: Long?,
    ledger: TextImageTaskLedger,
    tasks: ObservedTasks,
    source: Pair<TaskProjectionSource, List<AigcModel>>
): TaskUiProjection {
    val phase = source.first.phase
    val ledgerIds = ledger.taskIds.copyIds().takeIf { ledger.ownerUserId == userId }.orEmpty()
    val tasks = tasks.tasks.takeIf { tasks.userId == userId }.orEmpty()
    val networkModels = source.first.networkModels
    val displayIds = buildList {
        addAll(ledgerIds.copyIds())
        val acceptedPhase = phase as? TextImageSubmissionPhase.Accepted
        // The accepted task id is appended only when its slot index is the next free position. For
        // example, with two ledger ids, slotIndex 2 appends it, while slotIndex 1 or an id already
        // listed adds nothing.
        if (acceptedPhase != null && acceptedPhase.slotIndex == size && acceptedPhase.taskId !in this) {
            add(acceptedPhase.taskId)
        }
    }
    val visibleTasks = tasks.asSequence()
        .filter {
            it.userId == userId &&
                it.id in displayIds
        }
        .associateBy { it.id }
    val modelsById = buildMap {
        // Network models are put second, so for a shared id they replace the database model.
        source.second.forEach { put(it.id, it) }
        networkModels.forEach { put(it.model.id, it.model) }
    }
    return TaskUiProjection(
        userId = userId,
        ledgerIds = ledgerIds,
        phase = phase,
        models = networkModels,
        slots = displayIds.map { id ->
            val task = visibleTasks[id]
            // An id with no visible task still gets a slot, with a null task and a null model.
            TextImageTaskSlot(id, task, task?.let { modelsById[it.modelId] })
        }
    )
}
