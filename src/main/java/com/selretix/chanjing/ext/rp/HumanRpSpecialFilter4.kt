/*
 * Wraps an upstream flow of nullable ints so that each collection passes only zeros on, through
 * HumanRpSpecialFilter4Collector.
 */
package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HumanRpSpecialFilter4(
    private val upstream: Flow<Int?>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(
            HumanRpSpecialFilter4Collector(
                collector
            )
        )
    }
}
