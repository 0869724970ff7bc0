/*
 * Acts as a layout callback: each call reads the node's window bounds and passes them, with the
 * stored anchors, positionRp and URL, to videoThumbnailDisplayBlock on an IO coroutine.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoThumbnailBoundsCallback(
    val scope: CoroutineScope,
    val anchorX: Float,
    val anchorY: Float,
    val positionRp: VideoPositionRp,
    val videoUrl: String
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Bounds are read before launching, so the coroutine gets a plain Rect value rather than
        // the coordinates.
        val bounds = coordinates.boundsInWindow()
        scope.launch(Dispatchers.IO) {
            // 准备视频显示区域
            videoThumbnailDisplayBlock(bounds, anchorX, anchorY, positionRp, videoUrl)
        }
    }
}
