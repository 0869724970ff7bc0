package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.FlowCollector

// Passes on only false values to the wrapped collector.
class FalseValueCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values are dropped, so the wrapped collector only ever receives false.
        if (!value) {
            collector.emit(value)
        }
    }
}
