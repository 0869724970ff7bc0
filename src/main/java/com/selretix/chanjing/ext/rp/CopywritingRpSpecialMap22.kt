/*
 * Converts each emitted label list into GroupTabs, keeps the input order and emits the result; an
 * empty list emits an empty list.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap22(private val thisUnsafeFlow: FlowCollector<List<GroupTabs>>) :
    FlowCollector<List<LabelsAllDto.Label>> {
    override suspend fun emit(value: List<LabelsAllDto.Label>) {
        // Only groups with children become tabs; each child carries its group's code and name
        thisUnsafeFlow.emit(value.filter { !it.children.isNullOrEmpty() }.map { label ->
            GroupTabs(label.code,
                label.name,
                label.parentName,
                label.children?.map {
                    // Children are rebuilt from only their code and name, so any other child
                    // fields fall back to constructor defaults.
                    LabelsAllDto.Label(it.code,
                        label.code,
                        label.name,
                        name = it.name)
                } ?: emptyList())
        })
    }
}
