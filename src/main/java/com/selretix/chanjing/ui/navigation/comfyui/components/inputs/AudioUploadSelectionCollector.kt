/*
 * Collects pairs of flags and calls onNodeEdited when an emission with only the first flag set is
 * later followed by one with both flags set.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf

import kotlinx.coroutines.flow.FlowCollector

internal class AudioUploadSelectionCollector(
    private val itf: GenerateDialogItf,
    private val node: InNode,
    private val state: MutableState<Boolean>,
) : FlowCollector<Pair<Boolean, Boolean>> {
    /**
     * For example, (true,false) sets state; then (true,true) calls onNodeEdited and clears it. A
     * (true,true) or (false,true) with no earlier (true,false) only clears state.
     */
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        if (value.first && !value.second) {
            state.value = true
        }
        if (state.value && value.first && value.second) {
            itf.onNodeEdited(node)
        }
        if (value.second) {
            state.value = false
        }
    }
}
