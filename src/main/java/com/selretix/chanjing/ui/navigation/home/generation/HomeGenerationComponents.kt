/*
 * Compose UI for home-screen video generation reminders: a floating entry summarizing pending
 * tasks, a modal bottom sheet listing all tasks, and the row and thumbnail that both of them use.
 * Display data arrives as a HomeGenerationState, while refresh, sheet visibility, viewed marks and
 * the current account go through HomeGenerationStore. The sheet gets one-shot effects from a
 * HomeGenerationActionsRp obtained through Koin and turns them into toasts and navigation. A
 * thumbnail animates only when four things hold: the caller marks it active, the home media and
 * animation switches allow it, and it has been laid out with a nonzero width.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.common.components.LoadingDialog
import com.selretix.chanjing.ui.navigation.home.v2.components.homeAnimationsEnabled
import com.selretix.chanjing.ui.navigation.home.v2.components.homeMediaResumed
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.theme.Background_080C14
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.viewmodel.koinViewModel

/**
 * Close glyph with a spoken description for accessibility; the RowScope receiver lets it sit
 * directly inside a TextButton's content slot, as both close buttons below use it.
 */
@Composable
fun RowScope.closeIconContent() {
    Text(
        text = "×",
        color = Color.White,
        fontSize = 26.sp,
        modifier = Modifier.semantics {
            contentDescription = "关闭制作任务"
        }
    )
}

/**
 * Full-width retry button for use as a lazy list item; a tap calls HomeGenerationStore.refresh
 * directly, with no callback from the caller.
 */
@Composable
fun LazyItemScope.refreshButtonContent() {
    TextButton(
        onClick = HomeGenerationStore::refresh,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text("刷新失败，点击重试", color = Color.White)
    }
}

/**
 * Draws a 12dp progress-style icon: a full circle outline, then a 270° arc in the same stroke and
 * colour over it.
 */
@Composable
fun RowScope.canvasIconContent() {
    Canvas(modifier = Modifier.size(12.dp)) {
        val strokeWidth = 1.5.dp.toPx()
        drawCircle(
            color = Color.White.copy(alpha = 0.58f),
            style = Stroke(width = strokeWidth)
        )
        // The arc starts at -90°, which is the top of the circle, and sweeps three quarters
        // clockwise across the whole canvas bounds.
        drawArc(
            color = Color.White.copy(alpha = 0.58f),
            startAngle = -90f,
            sweepAngle = 270f,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset.Zero,
            size = Size(size.width, size.height),
            style = Stroke(width = strokeWidth)
        )
    }
}

/**
 * Footer hint text at 60% white, sized to sit inside the sheet's full-width footer button.
 */
@Composable
fun RowScope.footerTextContent() {
    Text(
        text = "全部作品可在我的资产中查看 ›",
        color = Color.White.copy(alpha = 0.60f),
        fontSize = 12.sp,
        lineHeight = 16.sp
    )
}

/**
 * 根据首页生成提醒状态渲染悬浮入口。
 *
 * @param state 当前首页生成提醒 UI 状态。
 * @param onOpen 用户点击入口的回调。
 * @param onClose 用户手动关闭入口后的回调。
 * @param modifier 外层传入的 Compose 修饰符。
 */
@Composable
fun HomeGenerationFloating(
    state: HomeGenerationState,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no pending task, nothing is drawn at all; otherwise the first pending task supplies the
    // thumbnail and the single-task progress text.
    val task = state.pendingTasks.firstOrNull() ?: return
    val pendingTasks = state.pendingTasks
    // The counts add up each task's videoCount, not the number of tasks. Failed tasks count only
    // toward totalCount, so they never show in the title counts.
    val liveCount = pendingTasks.filter {
        it.phase == HomeGenerationTask.Phase.PROCESSING
    }.sumOf { it.videoCount }
    val completedCount = pendingTasks.filter {
        it.phase == HomeGenerationTask.Phase.COMPLETED
    }.sumOf { it.videoCount }
    val totalCount = pendingTasks.sumOf { it.videoCount }
    // Worked example: a PROCESSING task with 2 videos and a COMPLETED task with 1 give live 2,
    // completed 1 and total 3. The title is then "1 个已完成 · 2 个制作中" and the subtitle "已完成 1/3".
    val summary = HomeGenerationSummary(
        title = when {
            liveCount > 0 && completedCount > 0 -> "$completedCount 个已完成 · $liveCount 个制作中"
            liveCount > 1 -> "$liveCount 个视频制作中"
            // A live count of 1 can come from a task other than the first one. For example, a
            // FAILED first task followed by one processing video gives "视频制作中" without a
            // percentage.
            liveCount == 1 ->
                if (task.phase == HomeGenerationTask.Phase.PROCESSING && task.progress != null) {
                    "视频制作中 ${task.progress}%"
                } else {
                    "视频制作中"
                }
            // This branch is reached only when nothing is processing. A title showing failure
            // therefore means no video is processing or completed.
            completedCount > 0 -> "视频已完成"
            else -> "视频制作失败"
        },
        subtitle = when {
            // The subtitle checks the total first, so with several videos the completed ratio
            // always wins over the first task's phase.
            totalCount > 1 -> "已完成 $completedCount/$totalCount"
            task.phase == HomeGenerationTask.Phase.COMPLETED -> "点击查看视频"
            else -> "点击查看任务"
        },
        total = totalCount,
    )
    // The whole card is one button that calls onOpen. The close button is a separate clickable on
    // top of it.
    Box(
        modifier = modifier
            .widthIn(min = 156.dp, max = 340.dp)
            .clickable(role = Role.Button, onClick = onOpen),
        contentAlignment = Alignment.TopStart,
    ) {
        // The outer padding leaves 30dp above the white pill for the thumbnail to stick out. The
        // 52dp inner start padding keeps the text clear of the 40dp thumbnail drawn over the
        // pill's left side.
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 30.dp, end = 4.dp)
                .heightIn(min = 48.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(color = Color.White)
                .padding(start = 52.dp, top = 7.dp, end = 18.dp, bottom = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = summary.title,
                    color = Color.Black,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                )
                Text(
                    text = summary.subtitle,
                    color = Color(0xFF75787E),
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                )
            }
        }
        // The two tilted cards are declared before the thumbnail, so the Box draws them underneath
        // it and they show as a stack behind the first task.
        if (summary.total > 1) {
            Box(
                Modifier.offset(x = 2.dp, y = 27.dp).size(40.dp, 52.dp).rotate(-7f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF505B73))
                    .border(1.dp, Color.White, RoundedCornerShape(8.dp))
            )
            Box(
                Modifier.offset(x = 10.dp, y = 27.dp).size(40.dp, 52.dp).rotate(7f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF344354))
                    .border(1.dp, Color.White, RoundedCornerShape(8.dp))
            )
        }
        // The active flag is fixed at true, so here the animation depends only on the media,
        // animation-switch and layout checks inside HomeGenerationThumbnail.
        HomeGenerationThumbnail(
            task = task,
            active = true,
            modifier = Modifier.offset(x = 6.dp, y = 22.dp).size(40.dp, 56.dp)
                .border(1.dp, Color.White, RoundedCornerShape(8.dp)),
            mediaRevision = state.mediaRevision,
            accountEpoch = state.accountEpoch,
        )
        // Aligned to the top end with a 44dp touch area, so it sits in the empty space above the
        // pill and calls onClose instead of onOpen.
        TextButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(44.dp)
                .semantics { contentDescription = "关闭制作提醒" },
            contentPadding = PaddingValues(0.dp),
        ) {
            closeIconContent()
        }
    }
}

@Composable
internal fun HomeGenerationRow(
    task: HomeGenerationTask,
    active: Boolean,
    mediaRevision: Long,
    accountEpoch: Long,
    onClick: () -> Unit,
) {
    // While a task is processing, the row is not clickable and has no trailing button. Completed
    // and failed tasks both route taps to the same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White.copy(alpha = 0.05f))
            .clickable(
                enabled = task.phase != HomeGenerationTask.Phase.PROCESSING,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        HomeGenerationThumbnail(
            task = task,
            active = active,
            modifier = Modifier.size(width = 60.dp, height = 80.dp),
            mediaRevision = mediaRevision,
            accountEpoch = accountEpoch,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = task.title,
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Tasks without a project get an extra label marking them as AI template videos.
            if (task.project == null) {
                Text(
                    text = "AI 模板视频",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                )
            }
            when (task.phase) {
                HomeGenerationTask.Phase.PROCESSING -> {
                    val progress = task.progress
                    // When progress is null, the suffix is empty and no bar is drawn, so the text
                    // reads just "制作中".
                    val suffix = progress?.let { " $it%" }.orEmpty()
                    Text(
                        text = "制作中$suffix",
                        color = Color(0xFF8AE4E4),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                    if (progress != null) {
                        // Progress is read as a percentage: 40 fills 0.4 of the bar. The track is
                        // transparent, so the rounded 10% white background stands in for the
                        // track.
                        LinearProgressIndicator(
                            progress = { progress / 100f },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(3.dp)
                                .background(
                                    Color.White.copy(alpha = 0.10f),
                                    RoundedCornerShape(50),
                                ),
                            color = Color(0xFF50D8E0),
                            trackColor = Color.Transparent,
                            gapSize = 0.dp,
                            drawStopIndicator = {},
                        )
                    }
                }

                HomeGenerationTask.Phase.COMPLETED -> {
                    Text(
                        text = "已完成",
                        color = Color.White.copy(alpha = 0.65f),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }

                HomeGenerationTask.Phase.FAILED -> {
                    Text(
                        text = "制作失败，蝉豆已退回",
                        color = Color(0xFFFF8E96),
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                    )
                }
            }
        }
        // The trailing button's label follows the phase: COMPLETED shows "查看" and FAILED shows
        // "重试". Both invoke the same onClick as the row.
        if (task.phase != HomeGenerationTask.Phase.PROCESSING) {
            TextButton(
                onClick = onClick,
                modifier = Modifier.heightIn(min = 44.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
            ) {
                Text(
                    text = if (task.phase == HomeGenerationTask.Phase.COMPLETED) "查看" else "重试",
                    color = Color.White,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * 渲染首页作品生成任务列表。
 *
 * @param state 首页生成提醒 UI 状态。
 * @param model 首页 ViewModel。
 * @param loadingEditVideoRp 编辑视频加载使用的 Rp。
 * @param onFooterClick 底部按钮的点击回调。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeGenerationSheet(
    state: HomeGenerationState,
    model: HomeViewModel,
    loadingEditVideoRp: LoadingEditVideoRp,
    onFooterClick: () -> Unit,
) {
    // These effect and busy collectors run before the sheetVisible check. Effects are therefore
    // still handled while the sheet is hidden, as long as this composable stays in composition.
    val actions: HomeGenerationActionsRp = koinViewModel()
    val navigator: Navigator = localNavController.current
    val currentActivity = LocalActivity.current as FragmentActivity
    val busy by actions.busy.collectAsStateWithLifecycle()

    // 收集列表动作的一次性效果
    LaunchedEffect(actions) {
        actions.effects.collect { effect ->
            handleEffect(effect, navigator)
        }
    }

    DisposableEffect(state.sheetVisible) {
        onDispose { }
    }

    // Everything below this check leaves composition when the sheet is hidden. The resume flag,
    // list state and scroll position then start fresh each time the sheet opens.
    if (!state.sheetVisible) return

    val isResumed = remember { mutableStateOf(false) }
    // 副作用：观察生命周期
    LifecycleResumeEffect(Unit) {
        isResumed.value = true
        onPauseOrDispose {
            isResumed.value = false
        }
    }

    val listState = rememberLazyListState()
    // rememberUpdatedState lets the long-running collector below read the latest task list without
    // restarting when tasks change.
    val currentTasks by rememberUpdatedState(state.tasks)
    // Keyed on the resume flag: pausing cancels the collection, and resuming starts it again. Each
    // distinct set of visible item keys marks those tasks as viewed under the store's current
    // account.
    LaunchedEffect(listState, isResumed.value) {
        if (!isResumed.value) return@LaunchedEffect
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.map { it.key.toString() }
        }
            .distinctUntilChanged()
            .collect { keys ->
                if (currentTasks.isEmpty()) return@collect
                // The keys come from items(key = { it.id }), so each string is a task id. The
                // empty-state item is excluded by the empty-list check above.
                keys.forEach { key ->
                    HomeGenerationStore.markViewed(key, HomeGenerationStore.currentAccount())
                }
            }
    }
    // 标记当前可见的任务为已查看
    LaunchedEffect(state.tasks, isResumed.value) {
        // This runs again whenever the task list changes. It covers new task data whose visible
        // keys are unchanged, which the distinct flow above would not emit again. It reads the
        // layout info as it stands at that moment.
        if (isResumed.value && state.tasks.isNotEmpty()) {
            listState.layoutInfo.visibleItemsInfo.forEach { info ->
                HomeGenerationStore.markViewed(info.key.toString(), HomeGenerationStore.currentAccount())
            }
        }
    }
    // skipPartiallyExpanded makes the sheet open straight to full height. Dismissing it only
    // updates the store, and the sheet closes when the new state reaches sheetVisible.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { HomeGenerationStore.setSheetVisible(false) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = Background_080C14,
        dragHandle = null,
    ) {
        HomeGenerationSheetContent(
            listState,
            state,
            model,
            currentActivity,
            loadingEditVideoRp,
            actions,
            isResumed,
            busy,
            onFooterClick,
        )
    }
}

@Composable
private fun HomeGenerationSheetContent(
    listState: LazyListState,
    state: HomeGenerationState,
    model: HomeViewModel,
    currentActivity: FragmentActivity,
    loadingEditVideoRp: LoadingEditVideoRp,
    actions: HomeGenerationActionsRp,
    isResumed: MutableState<Boolean>,
    busy: Boolean,
    onFooterClick: () -> Unit,
) {
    // The sheet takes 78% of the available height. The 223dp background image is declared first,
    // so the header and list are drawn over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.78f),
    ) {
        Image(
            painter = painterResource(R.drawable.img_bg_sheet),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(223.dp),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "我的制作任务",
                        color = Color.White,
                        fontSize = 20.sp,
                        lineHeight = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = "只显示口播视频和 AI 模板视频",
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.White.copy(alpha = 0.60f),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
                TextButton(
                    onClick = { HomeGenerationStore.setSheetVisible(false) },
                    modifier = Modifier.size(44.dp),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    closeIconContent()
                }
            }
            // The list takes all height left between the header and the footer through weight(1f).
            // Pulling down and the empty-state button both call the same store refresh.
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = HomeGenerationStore::refresh,
                modifier = Modifier.weight(1f),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The empty state is a tappable retry. Its text checks a failed refresh first,
                    // then an ongoing refresh, and otherwise says there are no tasks.
                    if (state.tasks.isEmpty()) {
                        item {
                            TextButton(
                                onClick = HomeGenerationStore::refresh,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 60.dp),
                            ) {
                                Text(
                                    text = when {
                                        state.refreshFailed -> "加载失败，点击重试"
                                        state.isRefreshing -> "加载中"
                                        else -> "暂无制作任务"
                                    },
                                    color = Color.White.copy(alpha = 0.65f),
                                )
                            }
                        }
                    }
                    items(state.tasks, key = { it.id }) { task ->
                        // Rebuilt only when one of these keys changes; a new task instance gives a
                        // fresh action.
                        val click = remember(task, model, currentActivity, loadingEditVideoRp, actions) {
                            HomeGenerationTaskClickAction(task, model, currentActivity, loadingEditVideoRp, actions)
                        }
                        // Thumbnail animation follows the sheet's resume flag, so rows stop
                        // animating while the screen is paused.
                        HomeGenerationRow(
                            task = task,
                            active = isResumed.value,
                            mediaRevision = state.mediaRevision,
                            accountEpoch = state.accountEpoch,
                            onClick = click,
                        )
                    }
                }
            }
            TextButton(
                onClick = { onFooterClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
            ) {
                footerTextContent()
            }
        }
        // Declared last, so while an action is busy the loading dialog covers the whole sheet
        // content.
        if (busy) {
            LoadingDialog()
        }
    }
}

/** Toasts an effect's error and follows its route, closing the sheet first. */
private fun handleEffect(effect: HomeGenerationActionsRp.Effect, navigator: Navigator) {
    // Effects of another account are dropped.
    if (effect.account != HomeGenerationStore.currentAccount()) return
    // The error and the route are handled independently. An effect with both shows the toast and
    // still navigates; an effect with neither does nothing.
    effect.error?.let(ToastUtil::showToast)
    effect.route?.let { route ->
        HomeGenerationStore.setSheetVisible(false)
        navigator.navigate(route)
    }
}

/** 渲染任务封面及其状态标记。 */
@Composable
fun HomeGenerationThumbnail(
    task: HomeGenerationTask,
    active: Boolean,
    modifier: Modifier = Modifier,
    mediaRevision: Long = 0L,
    accountEpoch: Long = 0L,
) {
    // All three inputs must allow it for the flowing overlay to run, together with the caller's
    // active flag.
    val mediaResumed = homeMediaResumed()
    val transitionReady = homeAnimationsEnabled()
    // Starts false and turns true only after layout reports a nonzero width, so the first
    // composition never animates.
    var visible by remember { mutableStateOf(false) }
    val shouldAnimate = active && mediaResumed && transitionReady && visible
    Box(
        modifier = modifier
            .onGloballyPositioned { visible = it.size.width > 0 }
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF252B42)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The media revision and account epoch are passed through unchanged as the image's request
        // key and epoch.
        HomeGenerationMediaImage(
            task = task,
            requestKey = mediaRevision,
            epoch = accountEpoch,
            modifier = Modifier.fillMaxSize(),
        )
        when (task.phase) {
            HomeGenerationTask.Phase.PROCESSING -> {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.20f)),
                )
                if (shouldAnimate) {
                    // The transition exists only inside this branch, so it is dropped as soon as
                    // any animation condition fails or the task leaves PROCESSING.
                    val transition = rememberInfiniteTransition(label = "制作进度涌动")
                    val flowFraction by transition.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 1700,
                                easing = LinearEasing,
                            ),
                        ),
                        label = "涌动位置",
                    )
                    // A gradient band grows up from the bottom, from zero to full height over
                    // 1700ms at a linear pace, then restarts. At 850ms it covers half the
                    // thumbnail.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(flowFraction)
                            .align(Alignment.BottomCenter)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color(0xAA70DBE8)),
                                ),
                            ),
                    )
                }
            }

            HomeGenerationTask.Phase.COMPLETED,
            HomeGenerationTask.Phase.FAILED,
            -> {
                // Finished tasks get a bottom strip with a check mark when completed and an
                // exclamation mark when failed, over a 40% black backing so it stays readable on
                // any cover.
                Text(
                    text = if (task.phase == HomeGenerationTask.Phase.COMPLETED) "✓" else "!",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.40f))
                        .padding(vertical = 2.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
