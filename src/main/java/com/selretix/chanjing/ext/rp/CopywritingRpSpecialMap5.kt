/*
 * Narrows each emitted label list to the labels whose saveWay is 2, keeping their order; an empty
 * result is still emitted.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopywritingRpSpecialMap5(private val flow: Flow<List<LabelsAllDto.Label>>) :
    Flow<List<LabelsAllDto.Label>> {
    override suspend fun collect(collector: FlowCollector<List<LabelsAllDto.Label>>) {
        flow.collect { tagList ->
            collector.emit(tagList.filter { it.saveWay == 2 })
        }
    }
}
