/*
 * Writes each task projection into the shared state under rp.lock. The write happens only if the
 * projection still matches the active user, the ledger, and the phase and models it was built
 * from. After a write, generation outcomes are reported outside the lock and polling is ensured.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.文图定制数字人页上报生成失败
import com.selretix.chanjing.ext.文图定制数字人页上报生成成功
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TaskUiCollector(
    private val rp: TextImageCustomPersonRp
) : FlowCollector<TaskUiProjection> {
    override suspend fun emit(value: TaskUiProjection) {
        var shouldPoll = false
        val events = synchronized(rp.lock) {
            val ledger = rp.taskLedger.value
            val activeUserId = rp.activeUserId.value
            // Any mismatch means the user or ledger changed after the projection was built, so its
            // slots are discarded rather than shown.
            if (
                activeUserId == null ||
                value.userId != activeUserId ||
                ledger.ownerUserId != activeUserId ||
                ledger.taskIds.copyIds() != value.ledgerIds
            ) return@synchronized emptyList<TextImageGenerationTerminalResult>()
            rp.mutableState.update {
                // update may rerun this lambda, and shouldPoll is reassigned on each run, so it
                // reflects the snapshot actually compared.
                shouldPoll = it.submissionPhase == value.phase &&
                    it.models == value.models
                if (shouldPoll) {
                    it.copy(
                        taskSlots = value.slots,
                        submissionPhase = value.phase
                    )
                } else {
                    it
                }
            }
            if (!shouldPoll) return@synchronized emptyList()
            // Outcomes are taken inside the lock, together with the write, so they match the slots
            // just stored.
            value.slots.terminalResults(rp.submittedTaskIds)
        }
        // Reporting runs after the lock is released, which keeps event calls out of the critical
        // section.
        events.forEach { result ->
            when (result) {
                TextImageGenerationTerminalResult.SUCCESS ->
                    reportEvent(文图定制数字人页上报生成成功)
                TextImageGenerationTerminalResult.FAILURE ->
                    reportEvent(文图定制数字人页上报生成失败)
            }
        }
        if (shouldPoll) {
            rp.ensurePolling()
        }
    }
}
