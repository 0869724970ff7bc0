/*
 * Lays out the outputs of one generation task in a history feed. ContentTaskArea picks a
 * two-column grid when the task has more than one output, and a single animated item otherwise.
 * Both paths turn task.status into a UiState inside remember, so the state is rebuilt only when
 * the task or cell index changes: 1 is loading, 2 is success with an output item, and 3 is failure
 * with a message. Grid cells show ImgOutItem with a selection badge on top. The single path sizes
 * the item from the task's aspect ratio and then picks ImgOutItem or VideoOutItem. When
 * onItemPositioned is given, each item reports its index, root position and size after layout.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.LazyImage
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState
import kotlinx.coroutines.delay
import unnamed.LottieLoading

// Shows the animated target image resource as a 40dp icon.
internal val taskIconContent: @Composable AnimatedContentScope.(Int) -> Unit = { image ->
    LazyImage(
        modifier = Modifier.size(40.dp),
        model = image,
        contentDescription = "ai",
        scale = ContentScale.Crop
    )
}

/**
 * 单个结果项的固定宽度
 */
val ImageItemWidth = 230.dp
/**
 * state is read only by the grid path, where it drives the selection badge; the single-item path
 * never looks at it. onItemPositioned gets 0 as the index on the single path.
 */
@Composable
fun ContentTaskArea(
    itf: AigcHistoryItf,
    task: AigcTask,
    state: TaskState,
    onItemPositioned: ((Int, Offset, Size) -> Unit)? = null,
) {
    // Any numItem of 1 or less takes the single-item path. For example, numItem 3 gives a grid of
    // three cells in two rows, with the second row half filled.
    if (task.numItem > 1) {
        val pagerState = rememberLazyGridState()
        // heightIn(max = 700.dp) gives the lazy grid a finite height bound; content taller than
        // that scrolls inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 700.dp)
                .wrapContentHeight(),
            state = pagerState,
            contentPadding = PaddingValues(0.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Cells are counted from numItem, not from outItems. On a successful task with fewer
            // outItems, the missing indexes become error cells in gridItemContent.
            items(task.numItem) { index ->
                gridItemContent(task, itf, onItemPositioned, state, index)
            }
        }
    } else {
        // 状态：1 生成中，2 成功，3 失败
        val taskStateIM: UiState<OutItem> = remember(task) {
            // Example: status 2 with one output gives Success of that item, status 3 gives Error
            // with the task message, and status 0 gives Error with the unknown-state message.
            when (task.status) {
                1 -> UiState.Loading(progress = 0f)
                2 -> {
                    // A successful task with an empty outItems list is shown as an error rather
                    // than an empty success.
                    val item = task.outItems.firstOrNull()
                    if (item != null) UiState.Success(item)
                    else UiState.Error(null, "生成结果为空，请重试")
                }

                // A blank errorMsg is replaced by a fixed fallback message, so the error view
                // never gets an empty text.
                3 -> UiState.Error(null, task.errorMsg.ifBlank { "蝉豆已返回，请重试" })
                else -> UiState.Error(null, "未知任务状态")
            }
        }
        // AnimatedVisibility supplies the AnimatedVisibilityScope receiver that
        // animatedTaskContent needs.
        AnimatedVisibility(
            visible = true,
            // 放大并淡入
            enter = fadeIn() + scaleIn(),
            // 退出时缩小并淡出
            exit = fadeOut() + scaleOut()
        ) {
            // This path always passes index 0, matching the single output read from
            // outItems.firstOrNull().
            animatedTaskContent(task, taskStateIM, itf, onItemPositioned)
        }
    }
}

/**
 * Sizes the single output cell from the task's aspect ratio and dispatches on outType.
 */
@Composable
private fun AnimatedVisibilityScope.animatedTaskContent(
    task: AigcTask, uiState: UiState<OutItem>, itf: AigcHistoryItf,
    onItemPositioned: ((Int, Offset, Size) -> Unit)? = null
) {
    // outType is compared as a plain string; only "image" and "video" draw anything below.
    val cls = task.outType
    // Keyed on the aspectRatio value, so parsing runs once per distinct ratio and not on every
    // recomposition.
    var rawRatio = remember(task.aspectRatio) {
        task.aspectRatio.parseAspectRatio()
    }
    // The ratio is clamped from below at 0.75 (width / height), so tall outputs never get narrower
    // than 3:4. For example, a parsed 0.5625 becomes 0.75.
    if (rawRatio < 0.75f) rawRatio = 0.75f
    // Only a successful landscape result (ratio above 1) stretches to full width. Loading, failed,
    // square and portrait items stay at 230dp. For example, 230dp at 0.75 gives a height of about
    // 306.7dp.
    val widthModifier = if (task.status == 2 && rawRatio > 1f) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.width(ImageItemWidth)
    }
    // aspectRatio comes after the width modifier, so height is derived from the chosen width.
    val modifier = widthModifier
        .aspectRatio(rawRatio)
        .then(
            if (onItemPositioned != null) Modifier.onGloballyPositioned { coords ->
                onItemPositioned(0, coords.positionInRoot(), coords.size.toSize())
            } else Modifier
        )
    // Any other outType draws nothing, and the position callback is then never called.
    if (cls == "image") {
        ImgOutItem(modifier, 0, task, uiState, itf)
    } else if (cls == "video") {
        // The video item gets the clamped ratio both for its bounds and for its card.
        VideoOutItem(modifier, 0, task, uiState, itf, aspectRatio = rawRatio)
    }


}


/**
 * Builds one grid cell with a fixed 3:4 shape; it ignores the task's aspectRatio so that all cells
 * line up.
 */
@Composable
private fun LazyGridItemScope.gridItemContent(
    task: AigcTask,
    itf: AigcHistoryItf,
    onItemPositioned: ((Int, Offset, Size) -> Unit)? = null,
    aigcState: TaskState,
    index: Int,
) {
    // Keyed on task and index, so each cell keeps its own state object across recompositions.
    val taskStateIM: UiState<OutItem> = remember(task, index) {
        when (task.status) {
            1 -> UiState.Loading(progress = 0f)
            2 -> {
                // getOrNull guards the case where numItem is larger than outItems; such an index
                // becomes an error naming both numbers.
                val item = task.outItems.getOrNull(index)
                if (item != null) UiState.Success(task.outItems[index])
                else UiState.Error(null, "OUT OF ARRAY: numItem is ${task.numItem} but idx is $index")
            }

            3 -> UiState.Error(null, task.errorMsg.ifBlank { "蝉豆已返回，请重试" })
            else -> UiState.Error(null, "未知任务状态")
        }
    }
    // The cell fills its column width, which is the grid width minus the 4dp gap, split in two.
    val widthModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.75f)
        .then(
            if (onItemPositioned != null) Modifier.onGloballyPositioned { coords ->
                onItemPositioned(index, coords.positionInRoot(), coords.size.toSize())
            } else Modifier
        )
    // Only image outputs are drawn as media in the grid; a video task with several outputs shows
    // text cells.
    if (task.outType == "image") {
        ImgOutItem(
            modifier = widthModifier,
            task = task,
            index = index,
            state = taskStateIM,
            itf = itf,
            content = {
                badgeContent(task, aigcState, taskStateIM, this)
            },
        )
    } else {
        // 错误时也保持 item 占位，避免数量变化
        Text("错误: 未知任务类型 $task")
    }
}

/**
 * Takes the BoxScope as a parameter because align is only callable inside a BoxScope.
 */
@Composable
private fun badgeContent(
    task: AigcTask,
    aigcState: TaskState,
    taskStateIM: UiState<OutItem>,
    boxScope: BoxScope
) {
    // 仅在当前聚焦的任务上显示选择标记
    if (task.id == aigcState.focusTask?.id) {
        // The mark compares results by equality. A cell that has no data is never shown as
        // checked.
        val checked = taskStateIM.getStateData()?.let { it.result == aigcState.outItemInTask?.result } ?: false
        // Pins the mark to the cell's top-end corner, inset 9dp from the top and 8.5dp from the
        // end.
        val modifier = with(boxScope) { Modifier.align(Alignment.TopEnd) }
            .padding(top = 9.dp, end = 8.5.dp)
            .size(20.dp)
            .let {
                // A checked mark is a solid white circle. An unchecked one is a faint white fill
                // with a 1.5dp white ring; the border belongs only to the unchecked branch.
                if (checked) it.background(
                    Color.White,
                    CircleShape
                ) else it.background(
                    Color.White.copy(alpha = 0.07f),
                    CircleShape
                )
                    .border(1.5.dp, Color.White, CircleShape)
            }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The 12dp tick icon is drawn only when checked, leaving the unchecked circle empty.
            if (checked) {
                LazyImage(
                    modifier = Modifier.size(12.dp), model = R.drawable.ic_selected
                )
            }
        }
    }
}

/**
 * Loading placeholder with a Lottie animation behind a column of a cycling preview image and a
 * caption.
 */
@Composable
fun DefaultLoadingContent(s: String, @DrawableRes loadingPreviewImage: Int = R.mipmap.aigc_loading_preview, modifier: Modifier = Modifier) {
    // 使用 Box 作为容器，方便实现图片和 Lottie 的叠加效果或切换
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        // 1. 每2秒控制显示哪张图
        var showFirst by rememberSaveable { mutableStateOf(true) }     // 每2秒翻转一次
        // Tied to Unit, so the loop starts once and is cancelled when this content leaves
        // composition. The flip happens before the first delay, so the image changes as soon as
        // the effect starts and then every 2000 ms.
        LaunchedEffect(Unit) {
            while (true) {
                showFirst = !showFirst
                delay(2000)
            }
        }

        // 2. Lottie 动画
        LottieLoading(
            modifier = Modifier.fillMaxSize(),
        )

        // 3. 占位内容与底部文字
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //显示效果图
            AnimatedContent(
                targetState = if (showFirst) loadingPreviewImage else R.mipmap.placeholder,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "ImageSwitcher"
            ) {
                // The lambda's value is the drawable id chosen by targetState; fades run whenever
                // it changes.
                LazyImage(model = it, modifier = Modifier.fillMaxWidth())
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "生成中，请稍后...", style = TextStyle(
                    color = Color(0xFFD9D9D9),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}
