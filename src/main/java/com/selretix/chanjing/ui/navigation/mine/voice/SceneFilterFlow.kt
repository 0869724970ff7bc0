/*
 * Cold flow that wraps its upstream in SceneFilterCollector. Every collector therefore sees only
 * non-null categories that have a non-empty style.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.entity.editor.AudiomanCategoryData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SceneFilterFlow(
    private val upstream: Flow<AudiomanCategoryData?>,
) : Flow<AudiomanCategoryData?> {
    override suspend fun collect(collector: FlowCollector<AudiomanCategoryData?>) {
        // A new filtering collector is created for each collect call, so separate collectors share
        // no state.
        upstream.collect(SceneFilterCollector(collector))
    }
}
