/*
 * Exposes editor targets as dialog headers. Each collect call runs the upstream through a new
 * DigitalHumanRpEditorHeaderCollector, and null targets arrive as null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpEditorHeaderFlow(
    private val upstream: Flow<DigitalHumanRp.EditorVariantTarget?>,
) : Flow<DigitalHumanVariantDialogHeader?> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanVariantDialogHeader?>) {
        upstream.collect(DigitalHumanRpEditorHeaderCollector(collector))
    }
}
