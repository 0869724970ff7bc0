/*
 * Mirrors a Compose State list of InfoVideoPrepare into VideoPositionRp: snapshotFlow turns reads
 * of the state into a flow, and VideoListCollector writes each distinct list to prepareList.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideoPrepare
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

suspend fun collectVideoList(
    videoClt: State<List<InfoVideoPrepare>>,
    videoPositionRp: VideoPositionRp
) {
    Timber.d("LaunchedEffect videoClt ${videoClt.value}")
    // Never returns on its own; collection ends only when the calling coroutine is cancelled.
    snapshotFlow { videoClt.value }.distinctUntilChanged().collect(VideoListCollector(videoPositionRp))
}
