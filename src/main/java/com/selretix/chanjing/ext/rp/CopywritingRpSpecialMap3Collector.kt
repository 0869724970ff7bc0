package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the names of each label list joined by "、"; a label without a name stands for its
 * children's names, joined the same way.
 */
internal class CopywritingRpSpecialMap3Collector(private val thisUnsafeFlow: FlowCollector<String>) :
    FlowCollector<List<LabelsAllDto.Label>> {
    override suspend fun emit(value: List<LabelsAllDto.Label>) {
        thisUnsafeFlow.emit(
            value.joinToString("、") { label ->
                label.name.ifEmpty { label.children.orEmpty().joinToString("、") { it.name } }
            }
        )
    }
}
