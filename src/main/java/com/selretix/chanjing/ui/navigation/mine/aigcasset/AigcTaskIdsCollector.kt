/*
 * Adapts a downstream id-list collector so that it can collect task lists, for AigcTaskIdsFlow.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把任务列表转成状态为 1 的任务 id 列表，再交给下游。
 */
internal class AigcTaskIdsCollector(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<List<AigcTask>> {
    override suspend fun emit(value: List<AigcTask>) {
        // Order is kept, and an empty result is still emitted downstream.
        downstream.emit(value.filter { it.status == 1 }.map { it.id })
    }
}
