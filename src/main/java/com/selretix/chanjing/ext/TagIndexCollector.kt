/*
 * Looks up each id in the current tagsUiState snapshot at emit time. For example, an id matching
 * the third group emits 2.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.FlowCollector

// 收集器：将每个标签ID映射为其在标签分组中的索引（未找到为 -1）后发射到下游
internal class TagIndexCollector(
    private val downstream: FlowCollector<Int>,
    private val vm: CopywritingRp
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val index = vm.tagsUiState.value.indexOfFirst { it.id == value }
        downstream.emit(index)
    }
}
