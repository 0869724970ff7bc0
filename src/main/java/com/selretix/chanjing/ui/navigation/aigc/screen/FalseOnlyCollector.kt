package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only `false` values to the downstream collector. */
internal class FalseOnlyCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True values are dropped without suspending, so downstream receives only false.
        if (!value) {
            downstream.emit(value)
        }
    }
}
