/*
 * Exposes session states as a flow of sessions that always carries a value, using the empty
 * session whenever the state is not Ready.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap2Flow(
private val upstream: Flow<DigitalHumanRp.DigitalHumanSessionState>,
) : Flow<DigitalHumanRp.DigitalHumanSession> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanRp.DigitalHumanSession>) {
        // Each collect subscribes upstream through a new collector.
        return upstream.collect(DigitalHumanRpMap2Collector(collector))
    }
}
