/*
 * Forwards each incoming draft state downstream as its defaultId. A null state is passed on as
 * null rather than skipped.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpDefaultIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<DigitalHumanRp.VariantDraftState?> {
    override suspend fun emit(value: DigitalHumanRp.VariantDraftState?) {
        downstream.emit(value?.defaultId)
    }
}
