package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap32(private val thisUnsafeFlow: FlowCollector<String>) :
    FlowCollector<List<GroupTabs>> {
    override suspend fun emit(value: List<GroupTabs>) {
        thisUnsafeFlow.emit(
            value.joinToString("、") {
                // A null group name falls back to its children's names, joined the same way.
                it.name ?: it.children.joinToString("、") { it.name }
            }
        )
    }
}
