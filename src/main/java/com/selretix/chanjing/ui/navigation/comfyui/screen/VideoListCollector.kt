/*
 * Flow collector that logs each emitted value, treated as a list of InfoVideoPrepare, and stores
 * it in VideoPositionRp.prepareList.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.InfoVideoPrepare
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VideoListCollector<T>(private val videoPositionRp: VideoPositionRp) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as List<InfoVideoPrepare>
        Timber.d("LaunchedEffect videoClt collect $value")
        // Each new value replaces the earlier list entirely.
        videoPositionRp.prepareList.value = value
    }

}
