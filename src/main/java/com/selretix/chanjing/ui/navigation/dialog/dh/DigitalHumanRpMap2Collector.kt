/*
 * Converts each session state to a non-null digital human session and forwards it downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap2Collector(
private val downstream: FlowCollector<DigitalHumanRp.DigitalHumanSession>,
) : FlowCollector<DigitalHumanRp.DigitalHumanSessionState> {
    // Any state other than Ready maps to the empty session.
    override suspend fun emit(value: DigitalHumanRp.DigitalHumanSessionState) {
        // Falling back to the companion's empty value keeps the output type non-null, so
        // downstream never has to handle null.
        return downstream.emit((value as? DigitalHumanRp.DigitalHumanSessionState.Ready)?.session ?: DigitalHumanRp.DigitalHumanSession.Companion.empty)
    }
}
