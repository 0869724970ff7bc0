/*
 * Flow adapter that turns each emitted code set into label display text. It does this by
 * collecting the source through the map collector, which shares this flow's view-model.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.FlowCollector

internal class DialogAccountPositionMapFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Set<String>>, private val vm: CopywritingRp

) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return flow.collect(DialogAccountPositionMapCollector(collector, vm))
    }
}
