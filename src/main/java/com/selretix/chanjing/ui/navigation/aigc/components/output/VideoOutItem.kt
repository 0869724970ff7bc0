/*
 * Draws one video output cell as the counterpart of ImgOutItem. It uses the same shared-bounds key
 * format, a throttled tap that opens the output, and StateContent switching between loading, error
 * and the video card. The sharedBounds modifier is applied before the click handler, and the
 * content slot is drawn above everything else.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.DefaultErrorContent
import unnamed.clipRounded
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContent
import unnamed.AigcHistoryOpenAction

// Leaves the box slot empty.
internal val videoEmptyBoxContent: @Composable BoxScope.() -> Unit = {}

/**
 * Same error view as the image cell: the throwable is dropped and a translucent rounded fill is
 * used.
 */
internal val videoErrorContent: @Composable (String, Throwable?, () -> Unit) -> Unit = { message, _, onRetry ->
    DefaultErrorContent(
        message = message, null, onRetry,
        Modifier.fillMaxSize()
            .background(Color(0x1AFFFFFF))
            .clipRounded(4f)
    )
}

/**
 * aspectRatio defaults to 0.75 and only reaches VideoItemCard; the cell's own bounds come from the
 * caller's modifier.
 */
@Composable
fun VideoOutItem(
    modifier: Modifier = Modifier,
    index: Int,
    task: AigcTask,
    state: UiState<OutItem>,
    itf: AigcHistoryItf,
    aspectRatio: Float = 0.75f,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedContentScope = LocalNavAnimatedContentScope.current
    // Uses the same key format as ImgOutItem, so an image and a video sharing a task id and index
    // would get the same key.
    val key = "aigc_media_${task.id}_$index"
    Box(
        modifier = with(sharedTransitionScope) {
            // Only the clip and shared-bounds part needs the SharedTransitionScope receiver;
            // throttleClickable is chained outside it.
            modifier
                .clip(RoundedCornerShape(4.dp))
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = key),
                    animatedVisibilityScope = animatedContentScope
                )
        }.throttleClickable(
            onClick = remember(state, itf, index, task) {
                // Rebuilt whenever state, itf, index or task changes, so a tap never acts on a
                // stale state.
                AigcHistoryOpenAction(state, itf, index, task, 0)
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        // On success the loaded item goes to VideoItemCard filling the box; error and loading use
        // the slots below.
        StateContent(
            state = state,
            content = { outputItem ->
                VideoItemCard(
                    modifier = Modifier.fillMaxSize(),
                    item = outputItem,
                    aspectRatio = aspectRatio
                )
            },
            error = videoErrorContent,
            loading = {
                DefaultLoadingContent(
                    s = task.id,
                    loadingPreviewImage = if (task.outType == "image") {
                        // The preview image is chosen by outType, so this cell can also show the
                        // image placeholder.
                        R.mipmap.ic_aigc_img_exception
                    } else {
                        R.mipmap.ic_aigc_video_exception
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        )
        // Drawn last inside the Box, so any overlay sits above the video card.
        content()
    }
}
