/*
 * Draws one media output cell as a rounded box that joins a shared-bounds transition, keyed by
 * task id and output index. The same box opens the output on a throttled tap. StateContent shows a
 * loading view, an error view or the media for the given UiState. The content slot is drawn last,
 * so overlays such as the grid's selection badge sit above the media.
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
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.ComfyuiLoadingContent
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.MediaContentDisplay
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContent
import unnamed.AigcHistoryOpenAction

// Leaves the box slot empty.
internal val imgEmptyBoxContent: @Composable BoxScope.() -> Unit = {}

/**
 * The error slot drops the throwable and passes null, so only the message and retry are shown, on
 * a translucent rounded fill.
 */
internal val imgErrorContent: @Composable (String, Throwable?, () -> Unit) -> Unit = { message, _, onRetry ->
    DefaultErrorContent(
        message = message, null, onRetry,
        Modifier.fillMaxSize()
            .background(Color(0x1AFFFFFF))
            .clipRounded(4f)
    )
}

/**
 * index takes part in the transition key and the tap action, so it must match this item's position
 * in outItems.
 */
@Composable
fun ImgOutItem(
    modifier: Modifier = Modifier,
    index: Int,
    task: AigcTask,
    state: UiState<OutItem>,
    itf: AigcHistoryItf,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Both scopes come from composition locals, so this must be composed under a provider of the
    // shared transition scope and inside animated navigation content.
    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedVisibilityScope = LocalNavAnimatedContentScope.current

    // The SharedTransitionScope receiver is needed for sharedBounds and
    // rememberSharedContentState. For example, task id abc with index 1 gets the key
    // aigc_media_abc_1.
    with(sharedTransitionScope) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = "aigc_media_${task.id}_${index}"),
                    animatedVisibilityScope = animatedVisibilityScope,
                )
                .throttleClickable(
                    onClick = remember(state, itf, index, task) {
                        // Keyed on state, itf, index and task, so the handler is rebuilt whenever
                        // any of them changes and never acts on a stale state. Taps do nothing
                        // until the output has loaded with an http(s) url.
                        AigcHistoryOpenAction(state, itf, index, task, 1)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {

            // StateContent picks the slot from state: loading, error with imgErrorContent, or the
            // trailing lambda with the loaded item.
            StateContent(
                state = state,
                loading = {
                    ComfyuiLoadingContent(
                        taskId = task.id,
                        modifier = Modifier.fillMaxSize(),
                        prompt = if (task.outType == "image") {
                            // The loading prompt resource is chosen by outType; every type other
                            // than "image" takes the video resource.
                            R.string.image_generation_failed
                        } else {
                            R.string.video_generation_failed
                        }
                    )
                },
                error = imgErrorContent,
            ) { data ->
                MediaContentDisplay(
                    item = data,
                    mediaType = task.outType,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Drawn after StateContent inside the Box, so the overlay stacks on top of the media.
            content()
        }
    }
}
