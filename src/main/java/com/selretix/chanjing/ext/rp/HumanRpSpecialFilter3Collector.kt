package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless; one instance is made per collect and forwards to one downstream.
 */
class HumanRpSpecialFilter3Collector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Int?> {

    // Only values equal to 0 are passed on; null and other values are dropped.
    override suspend fun emit(value: Int?) {
        if (value == 0) {
            downstream.emit(value)
            return
        }
    }
}
