/*
 * Relays non-negative values to the wrapped collector; zero passes, negatives are discarded.
 */
package com.selretix.chanjing.ext

import kotlinx.coroutines.flow.FlowCollector

class FilteredIntCollector2(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= 0) collector.emit(value)
    }
}
