/*
 * Forwards the session of each Ready state downstream and skips every other value, so upstream
 * states may produce no emission.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMapNotNullCollector(
    private val downstream: FlowCollector<DigitalHumanRp.DigitalHumanSession>,
) : FlowCollector<DigitalHumanRp.DigitalHumanSessionState?> {

    override suspend fun emit(value: DigitalHumanRp.DigitalHumanSessionState?) {
        (value as? DigitalHumanRp.DigitalHumanSessionState.Ready)?.session?.let {
            downstream.emit(it)
        }
    }
}
