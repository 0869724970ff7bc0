/*
 * Renders the home screen's horizontal strip of recent video draft projects, with a card per
 * project and a pull-past-the-end gesture. VideoShowcaseSection filters the list, lays out at most
 * VISIBLE_LIMIT cards after any caller-supplied items, and sends PC drafts to onSelect and all
 * other cards to onOpen through VideoShowcaseCard. VideoShowcaseCard layers a cropped preview
 * image, a dimming mask, a status badge chosen from project.status, a duration label and a
 * first-open dot, and marks the shared HomeViewModel state as showing when that dot appears. A
 * NestedScrollConnection reads leftover horizontal scroll once the end of the row is visible and
 * stores it in overscrollOffset. That offset drives the width of the trailing "全部" button and its
 * label, and calls onOverscroll when a fling ends past the threshold.
 */
package com.selretix.chanjing.ui.navigation.home

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.BreathingLoader
import com.selretix.chanjing.ui.components.StepIntProgress
import com.selretix.chanjing.ui.components.customShimmer
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.DangerBg_431B1B
import com.selretix.chanjing.ui.theme.DangerText_D3433E
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.viewmodel.koinViewModel

/**
 * Caps how many filtered projects become cards; any extra projects in the list are not shown.
 */
private const val VISIBLE_LIMIT = 10

// 卡片
@Composable
fun VideoShowcaseCard(
    project: VideoDraftProject,
    onClick: (VideoDraftProject) -> Unit = {},
) {
    // Resolved through Koin; this card only uses it to write isShowing into the shared uiStateFlow
    // when the first-open dot is drawn.
    val homeViewModel = koinViewModel<HomeViewModel>()
    // 图片加载失败时为 true
    var loaderSuccess by remember { mutableStateOf(false) }
    // Children are stacked in declaration order, so later children are drawn on top: image, mask,
    // status badge, duration, then the first-open dot.
    Box(
        modifier = Modifier
            .size(68.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .throttleClickable { onClick(project) },
        contentAlignment = Alignment.TopStart
    ) {
        // The loading and error slots both write loaderSuccess, so the flag follows the most
        // recent slot shown; the success state leaves it as the loading slot set it, which is
        // false.
        SubcomposeAsyncImage(
            model = project.getPreviewUrl(),
            contentDescription = null,
            loading = {
                loaderSuccess = false
                // 加载中的占位
                Box(Modifier.matchParentSize().customShimmer()) {
                    // This is the same size and shape as the outer card, so the shimmer
                    // placeholder lines up with the final image.
                    Box(
                        modifier = Modifier
                            .size(68.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.White.copy(alpha = 0.06f))
                    )
                }
            },
            contentScale = ContentScale.Crop,
            error = {
                loaderSuccess = true
                Image(
                    painter = painterResource(id = R.drawable.origin_moren),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(6.dp)),
                )
            },
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(6.dp))
        )
        // The mask is skipped when the error drawable is shown or when the project is a violation,
        // so those two cases stay undimmed.
        if (!loaderSuccess && !project.isViolation()) {
            // 图片未加载失败时加一层半透明遮罩
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center)
                    .background(Color.Black.copy(0.4f))
            )
        }
        // Violation projects get no status badge, and no duration label further down.
        if (!project.isViolation()) {
            // Only status codes 1, 2, 10, 20 and 40 to 43 draw anything here; every other code
            // falls to the empty else branch.
            when (project.status) {
//        草稿
                1, 2 -> {
                    // This sits at BottomStart, which is also where the duration label goes; that
                    // label is suppressed for statuses 1 and 2, so the two never overlap.
                    Text(
                        text = "草稿",
                        modifier = Modifier
                            .padding(3.dp)
                            .align(Alignment.BottomStart),
                        color = Color.White.copy(alpha = 0.8f),
                        style = TextStyle(fontSize = 10.sp, lineHeight = 10.sp)
                    )
                }
//        渲染中
                10, 20 -> {
                    // This fills the card so that the loader and the centred text both cover the
                    // whole thumbnail.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .align(Alignment.Center)
                    ) {
                        // The loader takes the same preview URL as the card image and is drawn
                        // over it while the project is in status 10 or 20.
                        BreathingLoader(
                            photoUrl = project.getPreviewUrl(),
                            modifier = Modifier.matchParentSize()
                        )
                        // Violation status 6 replaces the progress percentage with the "审核中"
                        // label. Any other violation status shows progress.
                        if (project.getViolationStatus() == 6) {
                            Text(
                                text = "审核中",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle.Default.copy(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 12.sp
                                )
                            )
                        } else {
                            // The label shows the animated value StepIntProgress passes back,
                            // which it keeps within 0..100.
                            StepIntProgress(
                                progress = project.getProgress(),
                                content = { progress ->
//                                    渲染进度
                                    Text(
                                        text = "${progress}%",
                                        modifier = Modifier
                                            .padding(horizontal = 4.dp, vertical = 1.dp)
                                            .align(Alignment.Center),
                                        style = TextStyle.Default.copy(
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight(400),
                                            lineHeight = 12.sp
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                // Status 43 only gets a badge when isHotFollowFailed() is true. Status 41 reads
                // "超时" and 40, 42 and a qualifying 43 read "失败".
                40, 41, 42, 43 -> {
//                渲染失败、超时
                    if (project.status != 43 || project.isHotFollowFailed()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .background(DangerBg_431B1B, RoundedCornerShape(12.dp))
                        ) {
                            Text(
                                text = if (project.status == 41) "超时" else "失败",
                                modifier = Modifier
                                    .padding(horizontal = 4.dp, vertical = 1.5.dp)
                                    .align(Alignment.Center),
                                color = DangerText_D3433E,
                                style = TextStyle(fontSize = 10.sp, lineHeight = 10.sp)
                            )
                        }
                    }
                }

                else -> {}
            }
        }
//        左下角时长显示
        if (project.getDuration() != 0 && project.status != 1 && project.status != 2 && !project.isViolation()) {
            // For example, a duration of 125 gives 2 minutes and 5 seconds, shown as "02:05".
            // Minutes are not wrapped into hours, so 3725 shows as "62:05".
            val minutes = project.getDuration() / 60 // 计算总分钟数
            val remainingSeconds = project.getDuration() % 60 // 计算剩余的秒数
            Text(
                text = String.format("%02d:%02d", minutes, remainingSeconds),
                modifier = Modifier
                    .padding(3.dp)
                    .align(Alignment.BottomStart),
                color = Color.White.copy(alpha = 0.8f),
                style = TextStyle(fontSize = 10.sp, lineHeight = 10.sp)
            )
        }
        // This starts false, so the dot never appears until the effect below has finished at least
        // once.
        var isFirstOpen by remember { mutableStateOf(false) }
        // The effect runs again only when the status or project id changes, so a new project in
        // this slot gets its flag recomputed.
        LaunchedEffect(project.status, project.getProjectId()) {
            withContext(Dispatchers.Default) {
                // The lookup runs on Dispatchers.Default so it stays off the main thread. The
                // state write then triggers recomposition.
                isFirstOpen = project.isFirstOpen()
            }
        }
        // On every composition where the flag is true, isShowing is written into the shared state
        // flow, not only on the first such composition.
        if (isFirstOpen) {
            // The copy keeps every other field of the current UI state and only sets isShowing.
            homeViewModel.uiStateFlow.value = homeViewModel.uiStateFlow.value.copy(isShowing = true)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(3.dp)
            ) {
                // 首次打开的红点提示
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(Color(0xFFE91E63), Color(0xFFC2185B))
                            ),
                            shape = CircleShape
                        )
                        .border(2.dp, Color.White, CircleShape)
                        .padding(top = 2.dp, end = 2.dp)
                )
            }
        }
    }
}

// 聚合组件
@SuppressLint("ConfigurationScreenWidthHeight", "AutoboxingStateCreation")
@Composable
fun VideoShowcaseSection(
    list: List<VideoDraftProject> = emptyList(),
    onSelect: (VideoDraftProject) -> Unit = {},
    onOpen: (VideoDraftProject) -> Unit = {},
    onOverscroll: () -> Unit = {},
    count: Int = 0,
    builder: LazyListScope.() -> Unit = {}
) {
    // The list state is shared with the scroll connection, which reads layoutInfo from it to see
    // which item is last on screen.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // This is stored in pixels. It grows while the user drags past the end of the row and is reset
    // to 0 each time onPostFling runs.
    var overscrollOffset by remember { mutableStateOf(0f) }
    // 卡片宽度，卡片间距为 8.dp
    val cardWidth = 68.dp
// 松手触发阈值：屏幕宽度 * 0.2
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Despite the name, this is the release threshold at 0.2 of the screen width. For example, at
    // 400dp wide and density 2.5 it is 80dp, which is 200px.
    val maxPriceOffsetPx = with(LocalDensity.current) { (screenWidthDp * 0.2f).dp.toPx() }
// 最大拉伸距离：屏幕宽度 * 0.25
    val priceOffsetPx = with(LocalDensity.current) { (screenWidthDp * 0.25f).dp.toPx() }
    val screenWidth = screenWidthDp.dp
// 过滤数据源
    val sourceList = list.filter { !it.isExpiredTemplateDraft() }
    // 最多展示 VISIBLE_LIMIT 个
    val visibleCount = minOf(sourceList.size, VISIBLE_LIMIT)
    // 全量 item 数 = 可见 + count
    val totalCount = visibleCount + count
    // 开头/结尾留白
    val leadingPadding = 14.dp
    val trailingContentPadding = 14.dp
    // 内容宽度（可用于判断是否能填满一屏）
    val contentWidth = (cardWidth + 8.dp) * totalCount + leadingPadding + trailingContentPadding - 8.dp * 2
    // 是否需要占位提示卡
    val needSpacer: Boolean = cardWidth + contentWidth < screenWidth
    // 占位提示卡宽度为剩余的屏幕宽度
    val spacerWidth = if (needSpacer) screenWidth - contentWidth else 0.dp
    // The connection is rebuilt only when totalCount changes. Values read inside it, such as the
    // thresholds, sourceList and onOverscroll, are those captured when it was last built.
    val scrollConnection = remember(totalCount) {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Indices in layoutInfo count every LazyRow item, including any items added by
                // builder and the dashed placeholder.
                val layoutInfo = listState.layoutInfo
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                //  判断最后一个 item 是否可见
                val isLastItemVisible =
                    lastVisible != null && lastVisible.index == totalCount - 1 || lastVisible != null && lastVisible.index == totalCount

                if (isLastItemVisible) {
                    // Leftover and consumed deltas are added together, so the pull keeps growing
                    // even while the list is still scrolling. A negative dx is a drag toward the
                    // end of the row.
                    val dx = available.x + consumed.x
                    if (dx < 0) {
                        // The pull is damped to 0.4 of the drag. For example, −100px of drag adds
                        // 40px, up to the priceOffsetPx cap.
                        overscrollOffset = overscrollOffset + (-dx * 0.4f)
                        if (overscrollOffset > priceOffsetPx) {
                            overscrollOffset = priceOffsetPx
                        }
                    } else if (dx > 0) {
                        // Dragging back shrinks the pull at twice the pull rate, 0.8 per pixel,
                        // and it is clamped at 0 so it never goes negative.
                        overscrollOffset = overscrollOffset - dx * 0.8f
                        if (overscrollOffset < 0) {
                            overscrollOffset = 0f
                        }
                    }
                    // No delta is consumed, so this tracking never changes how far the list itself
                    // scrolls.
                    return Offset.Zero
                }
                return Offset.Zero
            }

            /**
             * The trigger check uses the value accumulated during the drag, which is why
             * overscrollOffset is only reset after the check.
             */
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // 回拉动画
                coroutineScope.launch {
                    // A scroll by 0 is launched in the composition's scope rather than awaited, so
                    // the fling result is returned at once.
                    listState.animateScrollBy(0f)
                }
                // 触发 onOverscroll
                if (overscrollOffset > maxPriceOffsetPx && sourceList.size >= visibleCount) {
                    // This is the same callback the trailing button calls on click, so a
                    // pull-and-release past the threshold acts like tapping "全部".
                    onOverscroll()
                }
                // The reset happens on every fling end, whether or not the callback fired, so the
                // button shrinks back and the next pull starts from zero.
                overscrollOffset = 0f
                return Velocity.Zero
            }

            /**
             * The list always scrolls first; the overscroll logic only sees what is left after the
             * list has scrolled.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return Offset.Zero
            }
        }
    }

    // The pull is converted from px to dp and clamped to 34–85dp before animating. At density 2.5,
    // 0px gives 34dp, 150px gives 60dp, and 250px gives 85dp.
    val animatedButtonWidth by animateDpAsState(
        targetValue = with(LocalDensity.current) { overscrollOffset.toDp() }.coerceIn(34.dp, 85.dp),
        label = "overscrollButtonWidth"
    )
    Box(modifier = Modifier.fillMaxWidth()) {
        // The end padding is 14dp when the placeholder fills the row, and 30dp otherwise, when the
        // gradient overlay covers the row's end.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(scrollConnection),
            state = listState,
            contentPadding = PaddingValues(
                start = leadingPadding,
                end = if (needSpacer) trailingContentPadding else 30.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Caller items come before the project cards, which shifts the card indices the scroll
            // connection compares against.
            builder()
            // Only the first visibleCount filtered projects are laid out; index always stays below
            // sourceList.size because visibleCount is at most that size.
            items(visibleCount) { index ->
                val current = sourceList[index]
                // PC drafts get a static image and the "暂不支持查看" text instead of VideoShowcaseCard,
                // and taps on them go to onSelect instead of onOpen.
                if (current.isPCDraft()) {
                    // 针对于 PC 草稿
                    Box(
                        modifier = Modifier
                            .size(68.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .throttleClickable { onSelect(current) },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.my_works_list_pc_icon),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )
                        Text(
                            text = "暂不支\n持查看",
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.White.copy(alpha = 0.8f),
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                        )
                    }
                } else {
                    // 非 PC 草稿
                    VideoShowcaseCard(current, onOpen)
                }
            }
            // The placeholder only exists when the cards leave room on screen, and in that case
            // the gradient overlay and button below are not drawn.
            if (needSpacer) {
                item {
                    // 占位提示卡
                    Box(
                        modifier = Modifier
                            .width(spacerWidth)
                            .height(68.dp)
                            .drawBehind {
                                // 虚线圆角矩形边框
                                drawRoundRect(
                                    color = Color.White.copy(alpha = 0.18f),
                                    size = size,
                                    cornerRadius = CornerRadius(7f, 7f),
                                    style = Stroke(
                                        width = 1.dp.toPx(),
                                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
                                    )
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.home_17),
                            color = TextAuxiliary_75787E,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The trailing box widens from 15dp to 45dp while a pull is active, adding room at the
            // end of the row during the stretch.
            item {
                Box(
                    modifier = Modifier.size(if (overscrollOffset > 0f) (15 * 3).dp else 15.dp)
                )
            }
        }
        // The overlay is drawn only when the cards overflow the screen, so it fades out the right
        // edge of a row the user can still scroll.
        if (!needSpacer) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(70.dp)
                    .height(cardWidth)
                    .drawBehind {
                        // 绘制渐变背景
                        drawRect(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Background_171B22.copy(alpha = 0.8f),
                                    Color.Black
                                )
                            )
                        )
                    }
            ) {
                // The button's width follows animatedButtonWidth, so it stretches as the user
                // pulls, and tapping it calls onOverscroll directly.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 12.dp)
                        .width(animatedButtonWidth)
                        .height(cardWidth)
                        .background(Background_171B22, RoundedCornerShape(7.dp))
                        .throttleClickable { onOverscroll() },
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = if (overscrollOffset > maxPriceOffsetPx) "松手\n进入" else "全\n部",
                            color = TextNextEmphasis_C9CDD4,
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 11.sp, lineHeight = 13.sp)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The arrow is tinted to TextImportant_F7F8FA on a faint circular
                        // background and stays 12dp while the button width animates.
                        LazyImage(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(Color.White.copy(alpha = 0.06f))
                                .padding(1.7.dp),
                            colorFilter = ColorFilter.tint(TextImportant_F7F8FA),
                            model = R.mipmap.common_next_icon,
                            contentDescription = "next",
                        )
                    }
                }
            }
        }
    }
}
