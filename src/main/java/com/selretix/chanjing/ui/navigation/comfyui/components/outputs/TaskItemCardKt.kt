/*
 * Renders one task card: a header with the relative creation time, the output type and an optional
 * source avatar, then a horizontal strip of the task's outputs, then a row of action buttons.
 * TaskItemCard owns a MutableStateFlow<Int> that holds the selected output index. TaskContentArea
 * writes to it through onCheckItem each time horizontal scrolling settles. TaskActionButtons reads
 * it only when a button is clicked, and passes it with the button, itf and task to
 * ComfyuiRp.handleTaskBtn. Buttons whose theme is not "default" appear only when the task status
 * is 2.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.formatRelativeTime
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.compose.viewmodel.koinViewModel

/**
 * Lays out the task's buttons in one row. flow is read inside onClick rather than during
 * composition, so a click uses the index selected at that moment, and selection changes do not
 * recompose this row.
 */
@Composable
private fun TaskActionButtons(
    modifier: Modifier = Modifier,
    task: ComfyTask,
    itf: TaskItf,
    flow: MutableStateFlow<Int>
) {
    val context = LocalContext.current
    val activity = LocalActivity.current as FragmentActivity
    val navigator = localNavController.current
    // The view model comes from the nearest LocalViewModelStoreOwner, so cards under the same
    // owner share one ComfyuiRp instance; with no owner present the call fails with an error.
    val rp: ComfyuiRp = koinViewModel(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    )

    // Recomputed only when a task that is not equal to the previous one is passed in.
    val status = remember(task) { task.status }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 非默认样式的按钮只在状态为 2 时显示
        val btns =
            task.btnClt.filter { cbtn -> (cbtn.theme == "default") || (status == 2) }

        // Default buttons use a translucent white container with white content. Other themes use a
        // solid white container with dark content, matched by the tint and text colours in
        // TaskActionButtonContent.
        btns.forEach { btn ->
            Button(
                onClick = {
                    rp.handleTaskBtn(btn, itf, task, flow.value)
                },
                modifier = Modifier
                    .height(32.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (btn.theme == "default") Color(0x0FFFFFFF) else Color.White
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                TaskActionButtonContent(btn, task)
            }
        }
    }
}

/**
 * Picks the icon by button type: edit, copy, or resubmit (a diamond icon when priced, a refresh
 * icon otherwise). Any other type gets a placeholder drawable.
 */
@Composable
private fun TaskActionButtonContent(btn: ComfyTask.ComfyBtn, task: ComfyTask) {
    val resId = when (btn.type) {
        "edit" -> R.drawable.ic_edit
        "copy" -> R.drawable.ic_copy
        "resubmit" -> if (btn.price ?: 0 > 0) R.drawable.ic_diamond_buy else R.drawable.ic_refresh
        else -> R.drawable.avatar_ph
    }
    LazyImage(
        model = resId,
        modifier = Modifier.size(14.dp),
        contentDescription = btn.name,
        colorFilter = ColorFilter.tint(if (btn.theme == "default") Color.White else Background_080C14)
    )
    // The shown price is the per-item price times the output count; for example, price 5 with 3
    // outputs shows "15 ". This check makes price non-null and positive inside the block, which
    // the !! below relies on.
    if (btn.type == "resubmit" && (btn.price ?: 0) > 0) {
        Spacer(Modifier.width(1.dp))
        Box(
            Modifier.height(17.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${btn.price!! * task.outItems.size} ",
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = if (btn.theme == "default") Color.White else Background_080C14,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
    }
    Spacer(Modifier.width(5.dp))
    Box(
        Modifier.height(17.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = btn.name,
            modifier = Modifier.wrapContentSize(),
            style = TextStyle(
                color = if (btn.theme == "default") Color.White else Background_080C14,
                fontSize = 12.sp,
                fontWeight = FontWeight(400)
            )
        )
    }
}

@Composable
private fun TaskContentArea(
    modifier: Modifier = Modifier,
    itf: TaskItf,
    task: ComfyTask,
    onCheckItem: (Int) -> Unit
) {
    // itemCount feeds the item keys. Each key combines the count and the position, for example
    // "3_0", "3_1", "3_2". When the output count changes, every key changes, so the row treats all
    // items as new.
    val itemCount = remember { derivedStateOf { task.outItems.size } }
    // Keyed on task, so the list is rebuilt for a new task. Each output is wrapped as
    // UiState.Success for TaskResultItem.
    val items = remember(task) { derivedStateOf { task.outItems.map { UiState.Success(it) } } }

    // When the task has no outputs, nothing is composed here, including the scroll tracking below.
    if (items.value.isNotEmpty()) {
        val listState = rememberLazyListState()
        val density = LocalDensity.current
        // Converts 140dp to pixels. Half of this value is how far an item may slide past the
        // leading edge and still count as the current item.
        val offsetPx = with(density) { 140.dp.toPx() }
        // 当前滚动位置对应的条目下标，没有可见条目时为 -1
        val idxScrollToItem = remember {
            // Picks the first visible item whose leading edge is no more than half of offsetPx
            // past the start. Example at density 2: offsetPx is 280, so an item at offset -200
            // gives -60 and is skipped, while the next item at offset 80 is chosen.
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.offset + offsetPx / 2 >= 0 }?.index ?: -1
            }
        }

        // 滚动位置对应的条目变化时，选中该条目并对齐滚动到它
        LaunchedEffect(Unit) {
            // The flow emits -1 while scrolling and drops it, so a value reaches onEach only after
            // a scroll stops. Because -1 sits between stops, the same index passes
            // distinctUntilChanged again after each scroll, so every stop re-selects and
            // re-aligns.
            snapshotFlow { if (listState.isScrollInProgress) -1 else idxScrollToItem.value }
                .distinctUntilChanged()
                .filter { it != -1 }
                .onEach { index ->
                    if (listState.isScrollInProgress) return@onEach
                    onCheckItem(index)
                    // animateScrollToItem(index, 0) moves the item's start to the row's start.
                    // runCatching keeps any exception from the animation from ending the
                    // collector, so later scroll stops are still handled.
                    runCatching {
                        listState.animateScrollToItem(index, 0)
                    }
                }
                .launchIn(this)
        }
        // The 71dp end padding adds scroll room after the last item, letting it move closer to the
        // leading edge.
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 71.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(
                items = items.value,
                key = { index, _ -> "${itemCount.value}_$index" },
                contentType = { _, item ->
                    item.getStateData()?.type ?: "unknown"
                }
            ) { index, state ->
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    TaskResultItem(
                        task = task,
                        state = state,
                        index = index,
                        itf = itf
                    )
                }
            }
        }
    }
}

@Composable
private fun TaskHeader(modifier: Modifier = Modifier, task: ComfyTask) {
    // Treats createdAt as seconds and passes it on in milliseconds. The text is recomputed only
    // when createdAt changes.
    val createdText = remember(task.createdAt) {
        val tmp = task.createdAt * 1000L
        formatRelativeTime(tmp)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(17.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = createdText,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color.White.copy(alpha = 0.3f), // rgba(255, 255, 255, 0.3)
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .height(17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from the first output's type. Image, video and text map to fixed
            // Chinese labels, any other type is shown as it is, and a task with no outputs shows
            // "unknown".
            val type = remember(task) { task.outItems.firstOrNull()?.type ?: "unknown" }
            val (resId: Int, cnStr: String) = when (type) {
                "image" -> Pair(R.drawable.icon_image, "生成图片")
                "video" -> Pair(R.drawable.icon_image, "生成视频")
                "text" -> Pair(R.drawable.icon_image, "生成文本")
                else -> Pair(R.drawable.icon_image, type)
            }
            Text(
                text = cnStr,
                style = TextStyle(
                    color = TextNextEmphasis_C9CDD4,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                )
            )
            Spacer(Modifier.width(8.dp))

            // The source part (a separator, a "from" label and a 16dp avatar) appears only when
            // userAvatar is non-empty. The avatar string is parsed as a Uri.
            if (task.userAvatar.length > 0) {
                Text(
                    text = " | ",
                    style = TextStyle(
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "来自",
                    style = TextStyle(
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                Spacer(Modifier.width(8.dp))
                LazyImage(
                    model = Uri.parse(task.userAvatar),
                    modifier = Modifier
                        .size(16.dp)
                        .padding(2.dp),
                    contentDescription = cnStr,
                    scale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Public entry point that stacks the header, the outputs and the buttons with 12dp gaps, on a
 * transparent, flat, square-cornered card.
 */
@Composable
fun TaskItemCard(
    modifier: Modifier = Modifier,
    itf: TaskItf,
    task: ComfyTask
) {
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.Transparent
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        // Remembered without a key, so the selected index survives task changes in the same card
        // position. It starts at 0 until the row reports a settled scroll.
        val flow: MutableStateFlow<Int> = remember { MutableStateFlow(0) }
        // Remembered on flow, so TaskContentArea receives the same callback instance across
        // recompositions. The callback only overwrites flow.value.
        val onCheckItem: (Int) -> Unit = remember(flow) { { idx -> flow.value = idx } }
        TaskHeader(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            task = task
        )
        Spacer(Modifier.height(12.dp))
        TaskContentArea(
            itf = itf,
            task = task,
            onCheckItem = onCheckItem
        )
        Spacer(Modifier.height(12.dp))
        // 底部按钮区域
        if (task.btnClt.isNotEmpty()) TaskActionButtons(task = task, itf = itf, flow = flow)
    }
}
