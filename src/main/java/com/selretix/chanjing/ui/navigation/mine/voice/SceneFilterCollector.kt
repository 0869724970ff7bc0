/*
 * Flow collector wrapper that passes on only non-null category data with a non-empty style. It
 * drops everything else.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.entity.editor.AudiomanCategoryData

import kotlinx.coroutines.flow.FlowCollector

class SceneFilterCollector(
    private val downstream: FlowCollector<AudiomanCategoryData?>,
) : FlowCollector<AudiomanCategoryData?> {
    override suspend fun emit(value: AudiomanCategoryData?) {
        // A null value and an empty style are both skipped without any signal to the downstream
        // collector.
        if (value != null && value.style.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
