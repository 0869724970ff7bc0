package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Filters the source flow down to its `false` values. */
private class FalseOnlyFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-collects source with a new wrapper, so collectors share nothing.
        source.collect(FalseOnlyCollector(downstream = collector))
    }
}
