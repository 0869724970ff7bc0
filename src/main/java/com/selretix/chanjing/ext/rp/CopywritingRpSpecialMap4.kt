/*
 * Maps each label list to one string naming its saveWay 1 labels as parent-child pairs.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopywritingRpSpecialMap4(private val flow: Flow<List<LabelsAllDto.Label>>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Empty input emits an empty string, as does input with no saveWay 1 label.
        flow.collect { tagList ->
            collector.emit(
                if (tagList.isNotEmpty())
                    tagList
                        .filter { it.saveWay == 1 }
                        .joinToString("、") {
                            // Example: parent A and name B give A-B.
                            it.parentName + "-" + it.name
                        }
                else
                    ""
            )
        }
    }
}
