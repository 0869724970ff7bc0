/*
 * Wraps a downstream collector and tags each pricing state with a fixed template id.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class TplPriceWithIdCollector(
    private val collector: FlowCollector<Pair<String, UiState<TemplatePricing>>>,
    private val tplId: String
) : FlowCollector<UiState<TemplatePricing>> {
    override suspend fun emit(value: UiState<TemplatePricing>) {
        // Each value is paired so a price can be matched to its template.
        collector.emit(tplId to value)
    }
}
