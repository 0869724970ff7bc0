/*
 * Wraps the receiver lazily: nothing runs until collect, and each collection routes upstream ids
 * through a fresh TagIndexCollector to the caller.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 将标签ID流转换为对应分组索引的流
fun Flow<String>.processTagIndices(vm: CopywritingRp): Flow<Int> =
    object : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            this@processTagIndices.collect(TagIndexCollector(collector, vm))
        }
    }
