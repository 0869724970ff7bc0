/*
 * Rolls back a failed preparation if its job is still current. It drops the plan, clears the
 * running flag and the owned pending attempt, then toasts any message.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ext.longToast
import kotlinx.coroutines.Job

private fun ImageCustomPersonConfigRp.handlePrepareAddCustomPersonFailure(
    activeJob: Job,
    analyticsAttemptId: Long?,
    error: Throwable,
) {
    // A superseded job returns without changing state or showing a toast.
    if (prepareJob !== activeJob) return
    submitPlan = null
    submitRunningState.value = false
    if (pendingAttemptId == analyticsAttemptId) pendingAttemptId = null
    error.message?.longToast()
}
