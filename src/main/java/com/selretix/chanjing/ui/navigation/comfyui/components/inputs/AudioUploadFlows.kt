/*
 * Starts two collections in the given scope: one reacts to changes of the selected audio, and one
 * handles upload results derived from the request. The function returns once both are launched.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.collectAudioUploadFlows(
    viewModel: AudioInputViewModel,
    rp: ComfyuiRp,
    inputNode: InNode,
) {
    // The first handler runs for every value, including the one present at start. drop(1) keeps
    // the second handler from acting on that initial value.
    viewModel.selectedPojo
        .onEach(selectedPojoChanged(rp, viewModel))
        .drop(1)
        .onEach(selectedPojoApplied(rp, viewModel, inputNode))
        .defCatch()
        .launchIn(this)

    // Null mapped strings are removed before the filter sees them.
    AudioUploadMapFlow(rp.request, viewModel)
        .filterNotNull()
        .let { uploaded -> AudioUploadFilterFlow(uploaded, viewModel) }
        .onEach(uploadFailureHandler(viewModel))
        .defCatch()
        .launchIn(this)
}
