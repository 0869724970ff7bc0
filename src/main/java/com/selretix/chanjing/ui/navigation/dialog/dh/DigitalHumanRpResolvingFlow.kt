/*
 * Each collect call wraps the collector in a DigitalHumanRpResolvingCollector. Repeated Resolving
 * states emit repeated true values, because nothing here removes duplicates.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 解析中 loading 语义。 */
class DigitalHumanRpResolvingFlow(
    private val upstream: Flow<DigitalHumanRp.VariantState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DigitalHumanRpResolvingCollector(collector))
    }
}
