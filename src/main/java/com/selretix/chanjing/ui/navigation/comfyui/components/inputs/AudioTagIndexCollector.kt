/*
 * Maps each emitted index to the tag at that position and stores that tag's id as the model's
 * selection.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.runtime.State

import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

import kotlinx.coroutines.flow.FlowCollector

internal class AudioTagIndexCollector(
    private val audioTagsState: State<List<AudioTag>?>,
    private val model: ComfyuiRp,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A null list, a null id, or index 3 among three tags leaves the current selection
        // unchanged.
        val tags = audioTagsState.value ?: return
        val id = tags.getOrNull(value)?.id ?: return
        model.selectedAudioTag.value = id
    }
}
