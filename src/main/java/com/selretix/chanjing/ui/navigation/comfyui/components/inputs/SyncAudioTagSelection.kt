/*
 * Keeps the model's selected audio tag in step with the pager's current page.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

suspend fun syncAudioTagSelection(
    pagerState: PagerState,
    audioTagsState: State<List<AudioTag>?>,
    model: ComfyuiRp,
) {
    // The first page is emitted at once, and later ones only when the page changes; collection
    // runs until the calling coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }
        .collect(AudioTagIndexCollector(audioTagsState, model))
}
