/*
 * Renders the output at index i of a ComfyTask as a fixed 280 by 373 dp rounded card. The card
 * takes part in a shared-bounds transition and passes clicks to TaskItf.imageClick. StateContent
 * uses the UiState to choose what to draw: a loading view tied to the task id, an error view with
 * a retry callback, or MediaContentDisplay for the loaded OutItem. The loading prompt depends on
 * whether outType is "image". The layout depends on two scopes read from composition locals.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf

/**
 * 媒体任务结果卡片
 * 根据任务类型显示 图片(多) 或 视频
 */
@Composable
fun MediaTaskResultCard(
    modifier: Modifier = Modifier,
    i: Int,
    task: ComfyTask,
    state: UiState<OutItem>,
    itf: TaskItf
) {
    // Both scopes come from composition locals, so this card has to be composed inside the
    // providers that supply them.
    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedContentScope = LocalNavAnimatedContentScope.current

    // getOrNull yields null when i is past the end of outItems, for example index 2 with two
    // items, which then uses the fallback key.
    val item = task.outItems.getOrNull(i)

    // 设置 Shared Element 及其 Key，优先使用 result 作为唯一标识
    val result = item?.result ?: "comfy_media_${task.id}_$i"
    // Shared bounds pair elements by this key; with no result, task id 7 and index 0 give
    // "comfy_media_7_0".
    val finalModifier = with(sharedTransitionScope) {
        modifier.width(280.dp).height(373.dp).clip(RoundedCornerShape(10.dp))
            .sharedBounds(
                sharedContentState = rememberSharedContentState(key = result),
                animatedVisibilityScope = animatedContentScope,
            )
    }
    Box(
        modifier = finalModifier.clickable {
        // The click is wired for every state, so it also fires while the card is loading or
        // showing an error, and it passes the current state.
        itf.imageClick(state, i, task)
    }, contentAlignment = Alignment.Center
    ) {
        // 根据不同的状态类型，选择不同的渲染逻辑

        StateContent(
            state = state,
            loading = {
                ComfyuiLoadingContent(
                    task.id,
                    prompt = if (task.outType == "image") R.string.wenyixiapainiejing else R.string.wenyixiapainiejing2,
                    modifier = Modifier.fillMaxSize(),
                )
            },
            error = { message, _, retry ->
                DefaultErrorContent(message, null, retry, modifier = Modifier.fillMaxSize()
                    .background(color = Color(0x1AFFFFFF)).clip(RoundedCornerShape(12.dp)))

            },
            content = {
                MediaContentDisplay(
                    item = it,
                    mediaType = task.outType,
                    modifier = Modifier.fillMaxSize()
                )
            },
        )
    }
}
