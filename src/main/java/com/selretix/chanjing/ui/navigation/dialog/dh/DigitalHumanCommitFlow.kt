/*
 * Persists a committing selection, then reports it to a flow collector as a Persisted resolution.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSession
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.EditorDigitalHumanApplicationResolution
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DigitalHumanRp.emitPersistedResolution(
    state: EditorDigitalHumanApplicationState.Committing,
    session: DigitalHumanSession,
    collector: FlowCollector<EditorDigitalHumanApplicationResolution>
) {
    // Persisting comes before the emit, so an exception thrown by persistSelection propagates and
    // no Persisted value is sent.
    this.persistSelection(state, session)
    collector.emit(
        EditorDigitalHumanApplicationResolution.Persisted(
            state = state
        )
    )
}
