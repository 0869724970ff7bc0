/*
 * Acts as the per-value filter stage that FilteredFlow wraps around its downstream collector, and
 * a dropped true value returns at once without suspending.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    // Only false values are passed downstream.
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
