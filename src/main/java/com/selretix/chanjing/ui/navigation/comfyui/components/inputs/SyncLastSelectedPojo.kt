/*
 * Stores a chosen audio as the view model's last selection only when it is not the local
 * placeholder and its URL is absent from rp.audioList10.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

fun syncLastSelectedPojo(
    rp: ComfyuiRp,
    viewModel: AudioInputViewModel,
    pojo: AudioPojo?
) {
    if (pojo != null) {
        val list = rp.audioList10.value
        // is-not-custom: 不占位自定义音频
        if (pojo.id != "LOCAL_ID") {
            if (list.none { it.url == pojo.url }) {
                viewModel.lastSelectedPojo.value = pojo
            }
        }
    } else {
        // A null choice always clears it.
        viewModel.lastSelectedPojo.value = null
    }

}
