/*
 * Turns a flow of label lists into a flow of strings, on demand.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopywritingRpSpecialMap3(private val flow: Flow<List<LabelsAllDto.Label>>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream list goes to CopywritingRpSpecialMap3Collector, which wraps the downstream
        // collector.
        flow.collect(CopywritingRpSpecialMap3Collector(collector))
    }
}
