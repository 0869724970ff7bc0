/*
 * Exposes variant states as dialog headers. Each collect call pairs the collector with the given
 * DigitalHumanRp, so header building uses that instance's toPublicTarget and publicTitleOf.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpVariantHeaderFlow(
    private val upstream: Flow<DigitalHumanRp.VariantState>,
    private val digitalHumanRp: DigitalHumanRp,
) : Flow<DigitalHumanVariantDialogHeader?> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanVariantDialogHeader?>) {
        upstream.collect(DigitalHumanRpVariantHeaderCollector(collector, digitalHumanRp))
    }
}
