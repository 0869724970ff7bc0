/*
 * Waits half a second, estimates the draft's duration, then writes either the duration or an error
 * text into the view state. Either write happens only if the session's presentation still has the
 * refresh revision passed in.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDurationAdapter
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun OralCreationRp.runDurationEstimate(presentation: OralPresentation) {
    delay(500)
    try {
        ensureAccountUnchanged()
        val snapshot = currentSnapshot()
        // A null detection makes requireNotNull throw, which lands in the generic catch and shows
        // the error text.
        val duration = requireNotNull(OralDurationAdapter.detect(snapshot))
        ensureAccountUnchanged()
        // Ignore results for a presentation that has since been refreshed
        if (session?.presentation?.value?.refreshRevision != presentation.refreshRevision) return
        mutableViewState.update { it.copy(estimatedDuration = duration) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled estimate stops without showing the error.
        throw e
    } catch (e: Exception) {
        if (session?.presentation?.value?.refreshRevision != presentation.refreshRevision) return
        mutableViewState.update { it.copy(error = "估时失败，请编辑或重试") }
    }
}
