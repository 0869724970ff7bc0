/*
 * Forwards only false values to the wrapped collector and drops every true.
 */
package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialBooleanFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // So a true value never reaches downstream.
        if (!value) {
            collector.emit(value)
        }
    }
}
