/*
 * Wraps a string flow so that every collection goes through the empty-text filter collector, and
 * downstream collectors never see "".
 */
package com.selretix.chanjing.ext

import kotlinx.coroutines.flow.FlowCollector

internal class DialogAccountPositionFilterFlow(private val flow: kotlinx.coroutines.flow.Flow<String>) :
    kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new filter collector is made for each collect call, so separate collections never
        // share one wrapper.
        return flow.collect(DialogAccountPositionFilterCollector(collector))
    }
}
