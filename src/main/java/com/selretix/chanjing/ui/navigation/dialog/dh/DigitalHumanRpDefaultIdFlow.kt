/*
 * Wraps an upstream draft-state flow. Each collect call collects the upstream again through a new
 * DigitalHumanRpDefaultIdCollector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 草稿状态映射为其 defaultId。 */
class DigitalHumanRpDefaultIdFlow(
    private val upstream: Flow<DigitalHumanRp.VariantDraftState?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(DigitalHumanRpDefaultIdCollector(collector))
    }
}
