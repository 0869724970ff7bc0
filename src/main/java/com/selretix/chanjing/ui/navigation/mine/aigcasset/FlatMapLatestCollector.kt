/*
 * Turns the latest list of strings into a stream of Unit ticks. An empty list gives a flow that
 * completes at once. A non-empty list starts a 3000 ms ticker, and each tick asks vm to update the
 * loading tasks for that same list, until collection stops.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow

@OptIn(ObsoleteCoroutinesApi::class)
internal class FlatMapLatestCollector(
    private val vm: MineAigcAssetRp,
) : suspend (FlowCollector<Unit>, List<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, value: List<String>) {
        // With nothing to refresh, no ticker channel is opened.
        if (value.isEmpty()) {
            collector.emitAll(emptyFlow())
        } else {
            // Every 3 s (the ticker of the AIGC history's same loop), refresh the tasks that are still loading
            collector.emitAll(ticker(delayMillis = 3000L).consumeAsFlow().onEach {
                vm.updateLoadingTasks(value)
            })
        }
    }
}
