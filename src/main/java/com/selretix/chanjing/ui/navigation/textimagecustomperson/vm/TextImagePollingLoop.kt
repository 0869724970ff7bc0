/*
 * Repeatedly polls the server for text-image tasks that are not finished. Each round reads a
 * snapshot of rp's ledger and task slots under rp.lock, then calls rp.pollTasks outside the lock.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class TextImagePollingLoop(
    private val rp: TextImageCustomPersonRp,
    private val userId: Long,
) {

    suspend fun run(scope: CoroutineScope) {
        // The conditions are checked before every round, so the loop ends when the scope is
        // cancelled, when rp becomes inactive or when this user no longer owns it.
        while (scope.isActive && rp.active && rp.isOwner(userId)) {
            val taskIds = synchronized(rp.lock) {
                val owner = rp.activeUserId.value ?: return@synchronized emptyList()
                val ledger = rp.taskLedger.value
                // If the ledger belongs to another user, the round gets an empty list, so nothing
                // is polled, but the loop still waits.
                if (ledger.ownerUserId != owner) return@synchronized emptyList()
                val slotsById = rp.mutableState.value.taskSlots.associateBy { slot -> slot.taskId }
                // Tasks not yet known locally, or still in status 1, are polled again.
                orderedTaskIds(ledger.taskIds).filter { taskId ->
                    val task = slotsById[taskId]?.task
                    task == null || task.status == 1
                }
            }
            if (taskIds.isNotEmpty()) rp.pollTasks(userId, taskIds)
            // Each round waits four seconds, whether or not it polled anything.
            delay(4000L)
        }
    }
}
