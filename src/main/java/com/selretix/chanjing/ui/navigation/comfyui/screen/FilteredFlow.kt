/*
 * Cold flow that yields only its upstream's false values, because each collect wraps the
 * downstream collector in a new FilteredCollector.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteredCollector(collector))
    }
}
