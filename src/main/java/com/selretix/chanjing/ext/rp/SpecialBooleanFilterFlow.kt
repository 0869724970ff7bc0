/*
 * Exposes a Boolean upstream with only its false values kept: upstream true, false, false emits
 * false, false.
 */
package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialBooleanFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.upstream.collect(SpecialBooleanFilterCollector(collector))
    }
}
