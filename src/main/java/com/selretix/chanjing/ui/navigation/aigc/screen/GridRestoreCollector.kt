/*
 * Copies index and offset from each (ready, index, offset) triple into the int states, but only
 * when ready is true and restoreState is Done.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class GridRestoreCollector(
    private val restoreState: MutableState<AigcGridRestoreState>,
    private val indexState: MutableIntState,
    private val offsetState: MutableIntState,
) : FlowCollector<Triple<Boolean, Int, Int>> {

    override suspend fun emit(value: Triple<Boolean, Int, Int>) {
        val (ready, index, offset) = value
        // Earlier emissions are dropped, not buffered: (true, 5, 120) arriving before Done leaves
        // both states unchanged.
        if (ready && restoreState.value == AigcGridRestoreState.Done) {
            indexState.intValue = index
            offsetState.intValue = offset
        }
    }
}
