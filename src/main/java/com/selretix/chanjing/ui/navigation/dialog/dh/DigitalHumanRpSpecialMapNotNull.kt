/*
 * Turns a flow of session states into a flow of sessions, emitting only the session of Ready
 * states and dropping everything else.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMapNotNull(
    private val source: Flow<DigitalHumanRp.DigitalHumanSessionState>,
) : Flow<DigitalHumanRp.DigitalHumanSession> {

    override suspend fun collect(collector: FlowCollector<DigitalHumanRp.DigitalHumanSession>) {
        return source.collect(DigitalHumanRpSpecialMapNotNullCollector(collector))
    }
}
