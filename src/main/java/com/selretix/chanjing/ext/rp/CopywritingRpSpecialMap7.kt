/*
 * Maps each label list to a flag that is true when the list holds no labels, once per upstream
 * emission.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopywritingRpSpecialMap7(private val flow: Flow<List<LabelsAllDto.Label>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { collector.emit(it.isEmpty()) }
    }
}
