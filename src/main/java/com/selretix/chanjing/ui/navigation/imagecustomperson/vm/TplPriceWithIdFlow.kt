/*
 * Turns a pricing flow into (template id, state) pairs by collecting it through an id-tagging
 * collector.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TplPriceWithIdFlow(
    private val flow: Flow<UiState<TemplatePricing>>,
    private val tplId: String
) : Flow<Pair<String, UiState<TemplatePricing>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, UiState<TemplatePricing>>>) {
        // Each collect call collects the source anew.
        flow.collect(TplPriceWithIdCollector(collector, tplId))
    }
}
