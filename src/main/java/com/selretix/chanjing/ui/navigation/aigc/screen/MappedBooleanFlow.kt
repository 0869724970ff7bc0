/*
 * Turns an Int flow into a Boolean flow by collecting upstream through MappedCollector, which
 * converts each value.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedBooleanFlow(
    private val upstream: Flow<Int>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedCollector(collector))
    }
}
