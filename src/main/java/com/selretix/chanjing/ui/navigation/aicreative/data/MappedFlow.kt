/*
 * Wraps a source flow so that each collector gets its values as triples mapped by MappedCollector.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<Any?>) : Flow<Triple<Long?, String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Long?, String?, String?>>) {
        source.collect(MappedCollector(collector))
    }
}
