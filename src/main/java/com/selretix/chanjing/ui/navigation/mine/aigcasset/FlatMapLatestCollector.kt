package com.selretix.chanjing.ui.navigation.mine.aigcasset

import kotlinx.coroutines.channels.c
import kotlinx.coroutines.flow.F
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach

internal class FlatMapLatestCollector(
    private val vm: MineAigcAssetRp,
) : suspend (FlowCollector<Unit>, List<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, value: List<String>) {
        // With no loading tasks the flow ends immediately, so no refresh ever runs.
        if (value.isEmpty()) {
            collector.emitAll(emptyFlow())
        } else {
            // On every tick, refresh the tasks that are still loading
            collector.emitAll(F(c()).onEach {
                // Refreshes the list given to this call; a newer list only takes effect through a
                // new invoke.
                vm.updateLoadingTasks(value)
            })
        }
    }
}
