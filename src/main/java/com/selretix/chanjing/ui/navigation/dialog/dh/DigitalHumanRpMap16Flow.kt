/*
 * Exposes preview states as a flow of nullable failure messages, mapping lazily inside collect.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap16Flow(
private val upstream: Flow<DigitalHumanRp.HotFollowPreviewState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect wraps the caller's collector anew and suspends for as long as upstream
        // collection runs.
        return upstream.collect(DigitalHumanRpMap16Collector(collector))
    }
}
