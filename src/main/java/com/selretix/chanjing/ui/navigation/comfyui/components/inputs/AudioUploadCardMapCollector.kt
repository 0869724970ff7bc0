/*
 * Turns each emitted task request into the input-node value stored under the view model's nodeKey
 * and forwards it downstream.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel

import kotlinx.coroutines.flow.FlowCollector

class AudioUploadCardMapCollector(
    val collector: FlowCollector<String?>,
    val viewModel: AudioInputViewModel,
) : FlowCollector<AppstoreAddTaskV2Dto.Request?> {
    override suspend fun emit(value: AppstoreAddTaskV2Dto.Request?) {
        // A null request, detail or node collection, or a lookup that finds nothing for the key,
        // forwards null.
        val s = value?.detail?.inputNodes?.get(
            viewModel.nodeKey
        )
        collector.emit(s)
    }
}
