/*
 * Exposes an Int? upstream with only values equal to 1 kept: upstream 0, 1, null, 1 emits 1, 1.
 */
package com.selretix.chanjing.ext.rp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterFlow(
    private val upstream: Flow<Int?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        this.upstream.collect(SpecialFilterCollector(collector))
    }
}
