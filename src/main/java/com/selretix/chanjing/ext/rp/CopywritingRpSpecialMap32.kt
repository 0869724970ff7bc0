package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.FlowCollector

internal class CopywritingRpSpecialMap32(private val thisUnsafeFlow: FlowCollector<String>) :
    FlowCollector<List<GroupTabs>> {
    override suspend fun emit(value: List<GroupTabs>) {
        thisUnsafeFlow.emit(
            value.joinToString("、") {
                // An empty group name falls back to its children's names, joined the same way.
                it.name.ifEmpty { it.list.joinToString("、") { it.name } }
            }
        )
    }
}
