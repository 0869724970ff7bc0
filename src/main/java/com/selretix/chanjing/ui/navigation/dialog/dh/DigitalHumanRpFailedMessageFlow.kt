package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call runs the upstream through a DigitalHumanRpFailedMessageCollector, so every
 * non-Failed state emits null instead of being filtered out.
 */
class DigitalHumanRpFailedMessageFlow(
    private val upstream: Flow<DigitalHumanRp.VariantState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(DigitalHumanRpFailedMessageCollector(collector))
    }
}
