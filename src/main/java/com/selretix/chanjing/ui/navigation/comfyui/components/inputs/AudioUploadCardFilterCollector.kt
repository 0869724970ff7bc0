/*
 * Passes each nullable URL to the wrapped collector unless it equals the URL of the view model's
 * current selection.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel

import kotlinx.coroutines.flow.FlowCollector

class AudioUploadCardFilterCollector(
    val collector: FlowCollector<String?>,
    val viewModel: AudioInputViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The selection is read at every emit, so a change applies to the next value; with no
        // selection, a null value is dropped.
        val selectedPojo =
            viewModel.selectedPojo.value
        // not-same-cur-selected: 不是当前已选择的
        if (value != selectedPojo?.url) {
            collector.emit(value)
        }
    }
}
