/*
 * Wraps a source flow of nullable URLs so that each collection routes values through
 * AudioUploadCardFilterCollector, which drops those matching the current selection.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioUploadCardFilterFlow(
    val flow: Flow<String?>,
    val viewModel: AudioInputViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call restarts the upstream flow with a new filter.
        flow.collect(
            AudioUploadCardFilterCollector(
                collector,
                viewModel,
            )
        )
    }
}
