/*
 * Collects selection indices and stores each new one in the given int state. Any change turns
 * batch mode off. For the Person category, it reports a tab click for the resource at the new
 * index unless that index belongs to the current resource.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceSelectionCollector(
    private val model: MineCenterViewModel,
    private val category: ResourceCategory,
    private val resource: Resource?,
    private val state: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A repeated index returns at once, so it neither exits batch mode nor sends a report.
        if (value == state.intValue) {
            return
        }
        state.intValue = value
        if (model.batchManagerState.value.inBatchMode) {
            model.setBatchMode(false)
        }
        if (category == ResourceCategory.Person &&
            ((resource == null) || (resource.index != value))
        ) {
            // An index outside Resource.entries, such as -1, yields null, so nothing is reported.
            val selected = Resource.entries.getOrNull(value)
            if (selected != null) {
                MineCenterViewModel.Companion.reportTabClick(selected)
            }
        }
    }
}
