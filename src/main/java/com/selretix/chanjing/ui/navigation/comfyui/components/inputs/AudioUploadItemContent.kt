/*
 * Draws one item of the audio list as a chip of fixed 60 by 84 dp for the entry at index, and
 * animates its placement within the lazy list.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

@Composable
internal fun LazyItemScope.AudioUploadItemContent(
    pojos: List<AudioPojo>,
    rp: ComfyuiRp,
    viewModel: AudioInputViewModel,
    itf: GenerateDialogItf,
    selectedPojo: State<AudioPojo?>,
    selectedUrl: State<String?>,
    index: Int,
) {
    // index must lie within pojos, or the lookup throws.
    val pojo = pojos[index]
    // Both flags match by url, so two items with the same url both show as selected. For example,
    // with the selected url A and selectedUrl B, item A is selected but not playing.
    AudioChoiceChip(
        modifier = Modifier
            .width(60.dp)
            .height(84.dp)
            .animateItem(),
        rp = rp,
        viewModel = viewModel,
        pojo = pojo,
        selected = selectedPojo.value?.url == pojo.url,
        playing = selectedPojo.value?.url == pojo.url && selectedUrl.value == pojo.url,
        itf = itf,
    )
}
