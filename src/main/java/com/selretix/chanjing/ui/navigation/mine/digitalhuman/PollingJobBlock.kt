/*
 * Polls one custom digital person's progress every 10 seconds while its scope is active and hands
 * each response to PollingProgressCollector. When it ends, it clears its own entry from the
 * model's pollingJobs map.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class PollingJobBlock(
    private val model: DigitalHumanResourceViewModel,
    private val personId: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                try {
                    model.cloneRepository.getCustomDpProgress(personId)
                        .catch { e -> logPollingError(e, personId) }
                        .collect(PollingProgressCollector(personId, model))
                } catch (cancelled: CancellationException) {
                    // Cancellation is rethrown so the loop and the finally block can end; any
                    // other error is only logged, and the next round still runs.
                    throw cancelled
                } catch (t: Throwable) {
                    Timber.e(t, "custom person progress failed: %s", personId)
                }
                delay(10_000)
            }
        } finally {
            // The entry is removed only if it still points to this job, so a newer job stored
            // under the same id is kept.
            if (model.pollingJobs[personId] === currentCoroutineContext()[Job]) {
                model.pollingJobs.remove(personId)
            }
        }
    }
}
