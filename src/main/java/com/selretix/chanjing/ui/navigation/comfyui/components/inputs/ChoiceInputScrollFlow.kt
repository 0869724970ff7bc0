/*
 * Adapts the flow of item snapshots into a Flow<Unit>. Each collect starts a new collection of the
 * upstream flow and wraps the downstream collector in a ChoiceInputScrollCollector. Every upstream
 * item then runs the measure, reset and scroll step and produces one Unit.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceInputScrollFlow(
    private val `$upstream`: Flow<LazyListItemInfo?>,
    private val `$state`: LazyListState,
    private val `$itf`: GenerateDialogItf,
    private val `$node`: InNode,
    private val `$scope`: CoroutineScope
) : Flow<Unit> {

    override suspend fun collect(flowCollector: FlowCollector<Unit>) {
        `$upstream`.collect(ChoiceInputScrollCollector(flowCollector, `$state`, `$itf`, `$node`, `$scope`))
    }

}
