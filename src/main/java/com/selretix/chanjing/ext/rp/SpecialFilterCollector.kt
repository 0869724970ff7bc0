/*
 * Forwards an Int? only when it equals 1, and drops null and every other value.
 */
package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == 1) {
            collector.emit(value)
        }
    }
}
