/*
 * Wraps the request flow so that each collection passes its values through an
 * AudioUploadMapCollector, which emits nullable strings downstream.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each request to a string through [AudioUploadMapCollector]. */
internal class AudioUploadMapFlow(
    private val flow: Flow<AppstoreAddTaskV2Dto.Request?>,
    private val viewModel: AudioInputViewModel,
) : Flow<String?> {
    /**
     * Nothing runs until this flow is collected. Each collect builds a new collector, so separate
     * collections share no collector.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(AudioUploadMapCollector(collector, viewModel))
    }
}
