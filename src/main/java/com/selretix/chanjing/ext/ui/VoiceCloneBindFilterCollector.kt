/*
 * Passes only the value 4 to the downstream collector and drops every other value.
 */
package com.selretix.chanjing.ext.ui

import kotlinx.coroutines.flow.FlowCollector

class VoiceCloneBindFilterCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 4) {
            downstream.emit(value)
        }
    }
}
