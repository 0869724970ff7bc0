/*
 * Maps each label list to its names joined by 、, with no filtering by saveWay.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopywritingRpSpecialMap6(private val flow: Flow<List<LabelsAllDto.Label>>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { tagList ->
            collector.emit(
                tagList.joinToString("、") {
                    // Names B and C give B、C; an empty list gives an empty string.
                    it.name
                }
            )
        }
    }
}
