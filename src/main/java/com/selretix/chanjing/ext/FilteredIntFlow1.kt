/*
 * Wraps a source flow so each collection routes emissions through FilteredIntCollector1, dropping
 * negatives.
 */
package com.selretix.chanjing.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 只向下游转发非负下标
class FilteredIntFlow1(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FilteredIntCollector1(collector))
    }
}
