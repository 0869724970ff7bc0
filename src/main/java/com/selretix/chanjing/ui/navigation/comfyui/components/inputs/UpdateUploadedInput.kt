/*
 * Logs the selection, then writes the selected audio's URL into rp under the input node's appId
 * and the view model's nodeKey, or null when nothing is selected.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

import timber.log.Timber

private fun updateUploadedInput(
    rp: ComfyuiRp,
    viewModel: AudioInputViewModel,
    inputNode: InNode,
    pojo: AudioPojo?
) {
    Timber.d("uploadAudioInputCard selectedPojo:$pojo")
    if (pojo != null) {
        rp.updateInputValue(
            inputNode.appId,
            false,
            viewModel.nodeKey,
            pojo.url
        )
    } else {
        // Both branches pass the same appId, flag and key and differ only in the value, so
        // together they act like passing pojo?.url.
        rp.updateInputValue(
            inputNode.appId,
            false,
            viewModel.nodeKey,
            null
        )
    }
}
