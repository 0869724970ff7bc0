/*
 * Shows a titled horizontal row of video template cards, with a shimmer placeholder while loading
 * and a drag-past-the-end gesture that opens a further page. VideoTemplatesSection owns the
 * LazyListState and an overscroll distance kept in Compose state. Its NestedScrollConnection grows
 * that distance while the row is dragged beyond its last item. After the fling it may call
 * onEntryExploreClickForResult, then resets the distance to zero. While the distance is positive,
 * a hint item whose width animates from it is appended. Each card reads visibility from the shared
 * list state, so its animated WebP overlay is composed only while the card is on screen.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Size
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.report.LazyListReport
import com.selretix.chanjing.ui.components.customShimmer
import com.selretix.chanjing.ui.components.outputs.RightArrowIcon
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.component.dh.entity.Elements
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.math.min

/**
 * Renders one card of the row. It derives from the list state whether this index is currently laid
 * out and passes that as TemplateCard's isPause, so the animated overlay is dropped once the card
 * scrolls away.
 */
@Composable
private fun videoTemplateItem(
    lazyListState: LazyListState,
    templates: List<Elements>,
    isXiaoChanAccount: Boolean,
    isSearch: Boolean,
    onTemplateClick: (Elements) -> Unit,
    scope: LazyItemScope,
    index: Int
) {
    // 当前子项是否在可见区域内，不可见时不显示动图
    val isItemVisible = remember(lazyListState) {
        // derivedStateOf re-reads layoutInfo on every scroll frame but only notifies readers when
        // the Boolean actually flips, so the card recomposes only on entering or leaving the
        // viewport.
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.any { it.index == index }
        }
    }
    // The index always comes from items(templates.size), so it is within bounds of the list it was
    // built from.
    val template = templates[index]
    TemplateCard(template, isXiaoChanAccount, isSearch, isItemVisible.value) {
        onTemplateClick(templates[index])
    }
}

/**
 * Trailing hint shown while the row is pulled past its end. Clicking it calls the same callback as
 * the title row, passed in as onClick. Its width follows the animated overscroll value.
 */
@Composable
private fun releaseHintItem(
    onClick: () -> Unit,
    hintWidth: State<Dp>,
    isReleaseTriggered: Boolean,
    scope: LazyItemScope
) {
    // The animated width ranges over 20–120 dp and is capped here at 100 dp. Only the start
    // corners are rounded because the row has no end padding, so the hint sits against the right
    // edge.
    Box(
        modifier = Modifier
            .width(hintWidth.value.coerceAtMost(100.dp)) // 动态宽度❗
            .height(163.dp)
            .background(Background_171B22, RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
            .throttleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 未达到触发距离时，提示文字逐字竖排
            val text = if (isReleaseTriggered) "松手\n进入" else stringResource(R.string.release_hint).toCharArray().joinToString("\n")
            Text(
                text = text,
                color = TextImportant_F7F8FA,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 11.sp, lineHeight = 13.sp)
            )
            Spacer(modifier = Modifier.height(3.dp))
            Box(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(12.dp))
                    .padding(1.5.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = Color.White
                )
            }
        }
    }
}

/**
 * Draws a static cover clipped to a fixed card ratio and, under certain conditions, an animated
 * WebP on top. With isSearch the card is 90 dp tall at about 1.356 width per height, which gives
 * about 122 dp wide. Otherwise it is 163 dp tall at about 0.742, which gives about 121 dp wide.
 */
@Composable
fun TemplateCard(
    element: Elements,
    isXiaoChanAccount: Boolean,
    isSearch: Boolean,  //紧凑横版卡片
    isPause: Boolean, //为 true 时才显示动图
    onItemClick: () -> Unit
) {
    val context = LocalContext.current

    // The outer box fixes the card size, clips the corners, paints the translucent backdrop that
    // shows when no image is drawn, and handles throttled clicks.
    val videoModifier = Modifier
        .height(if (isSearch) 90.dp else 163.dp)
        .aspectRatio(if (isSearch) 1.3555555f else 0.742268f)
        .clip(RoundedCornerShape(12.dp))
        .background(Color.White.copy(alpha = 0.06f))
        .throttleClickable {
            onItemClick()
        }
    // A null url counts as the empty string, so it is never treated as WebP. The result is
    // recomputed only when the url changes.
    val isWebp = remember(element.url) {
        (element.url ?: "").endsWith(".webp", ignoreCase = true)
    }
    // Pixel width of the crop box, recorded on layout. The graphicsLayer blocks read it to centre
    // the taller portrait image.
    var imageWidth by remember {
        mutableFloatStateOf(0f)
    }
    Box(
        modifier = videoModifier,
        contentAlignment = Alignment.Center
    ) {
        // This box has the same ratio as the card. clipToBounds crops the taller 0.5625 (9:16)
        // image drawn inside it.
        val modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (isSearch) 1.3555555f else 0.742268f)
            .clipToBounds()
        Box(
            modifier = modifier.onSizeChanged { intSize ->
                imageWidth = intSize.width.toFloat()
            },
            contentAlignment = Alignment.TopStart
        ) {
            // The cover fills the width at 9:16, taller than the box in portrait mode. The error
            // slot is empty, so a failed load leaves only the card's backdrop.
            SubcomposeAsyncImage(
                model = element.cover,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(if (isSearch) 1.3555555f else 0.5625f)
                    .graphicsLayer {
                        // 竖版封面在裁剪区域内垂直居中
                        if (!isSearch) {
                            // Shifts the image up by half its overflow. At a width of 300 px,
                            // 300/0.5625 = 533.3 and 300/0.742268 = 404.2, so translationY is
                            // −64.6 px and equal slices are cropped top and bottom.
                            translationY = -(imageWidth / 0.5625f - imageWidth / 0.742268f) / 2f
                        }
                    },
                loading = {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .customShimmer()
                    ) {
                        // Placeholder block shown under the shimmer while the cover loads. It uses
                        // the card's height for the current mode.
                        Box(
                            modifier = Modifier
                                .width(122.dp)
                                .height(if (isSearch) 90.dp else 163.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color.White.copy(alpha = 0.06f))
                        )
                    }
                },
                error = {

                }
            )
            // The animated overlay needs all three conditions: the url ends in .webp,
            // isXiaoChanAccount is set, and isPause is true, which here means the card is visible.
            if (isWebp) {
                if (isXiaoChanAccount && isPause) {
                    // The request is rebuilt only when the url changes. It keeps memory and disk
                    // caching on and asks for the original size rather than the layout size.
                    val imageRequest = remember(element.url) {
                        ImageRequest.Builder(context)
                            .data(element.url)
                            .crossfade(300)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .size(Size.ORIGINAL)
                            .build()
                    }
                    // The ImageLoader is looked up from Koin on every composition of this branch,
                    // not remembered.
                    val imageLoader = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)
                    // The overlay copies the cover's ratio and vertical offset, so the animation
                    // lines up exactly over the static frame.
                    AsyncImage(
                        model = imageRequest,
                        imageLoader = imageLoader,
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .matchParentSize()
                            .aspectRatio(if (isSearch) 1.3555555f else 0.5625f)
                            .graphicsLayer {
                                if (!isSearch) {
                                    translationY = -(imageWidth / 0.5625f - imageWidth / 0.742268f) / 2f
                                }
                            },
                    )
                }
            }
        }
    }
}

/**
 * A section with a clickable title row that calls onEntryExploreClickForResult, followed by either
 * a shimmer or the template row. The row triggers the same callback through the release gesture.
 */
@Composable
fun VideoTemplatesSection(
    title: String,
    isAuthenticated: Boolean,
    isShimmers: Boolean,
    templates: List<Elements>,
    onTemplateClick: (Elements) -> Unit,
    onEntryExploreClickForResult: () -> Unit = {},
    shouldPauseAll: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {

        //标题
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .throttleClickable { onEntryExploreClickForResult() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }

            RightArrowIcon(
                onClick = onEntryExploreClickForResult
            )
        }


        Spacer(modifier = Modifier.height(16.dp))


        //加载占位动画
        if (isShimmers) {
            VideoTemplatesShimmer()
        } else {
            //init
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            val density = LocalDensity.current
            // Accumulated pull distance past the end, in pixels. It is zero when there is no
            // overscroll, and the hint item exists only while it is above zero.
            var overscrollPx by remember { mutableStateOf(0f) }
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            // Example: on a 360 dp screen at density 3, this is 72 dp, or 216 px.
            val triggerDistancePx = with(density) { (screenWidth.value * 0.2f).dp.toPx() } // 触发“松手进入”所需越拉得越多💪
            // On the same screen this is 90 dp, or 270 px. Accumulation stops here even if the
            // finger keeps moving.
            val maxDistancePx = with(density) { (screenWidth.value * 0.25f).dp.toPx() } // 最大允许拉更远😌
            // Recomputed on each recomposition from the state. It switches the hint text to the
            // release wording.
            val isReleaseTriggered = overscrollPx > triggerDistancePx


            // Remembered without keys, so the same object stays in place across recompositions. It
            // never consumes scroll or fling, and only watches what passes through.
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    /**
                     * 松手之后：越界距离足够且模板不少于 3 个时进入更多页面，并重置越界距离
                     * @param consumed 本次 fling 已经被列表使用了的速度
                     * @param available 本次 fling 还没被使用的剩余速度
                     */
                    override suspend fun onPostFling(
                        consumed: Velocity,
                        available: Velocity
                    ): Velocity {
                        // Animates the row back by the overscroll amount when it is positive, in a
                        // separate coroutine so the fling callback does not wait for it.
                        coroutineScope.launch {
                            if (overscrollPx > 0) {
                                listState.animateScrollBy(-overscrollPx)
                            }
                        }
                        // Requires both enough pull and at least three templates. Example: a pull
                        // of 240 px against a 216 px trigger with five templates opens the page.
                        // The same pull with two templates only resets.
                        if (overscrollPx > triggerDistancePx && templates.size >= 3) {
                            // 触发🚀
                            onEntryExploreClickForResult()
                        }
                        // 无论是否跳转，fling 之后都重置状态
                        overscrollPx = 0f

                        // Returning zero leaves any remaining fling velocity to parent scroll
                        // containers.
                        return Velocity.Zero
                    }

                    /**
                     * 本函数用于统一处理滑动事件
                     * @param consumed 列表内部已经使用了的滑动量: 正：向右滑 负：向左滑
                     * @param available 列表还没使用的滑动量: 正：向右滑 负：向左滑
                     */
                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        // Reading layoutInfo here is a snapshot read of the latest measured
                        // layout.
                        val layoutInfo = lazyListStateLayoutInfo(listState)
                        //返回最后一个可见元素，如果列表为空则返回null
                        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

                        // Acts only when the last laid-out item is the final item. totalItemsCount
                        // includes the hint item once it is shown, and when it is the last visible
                        // item the pull keeps accumulating.
                        if (lastVisibleItem != null &&
                            lastVisibleItem.index == layoutInfo.totalItemsCount - 1
                        ) {

                            // Sums what the list used and what it left over, so the full finger
                            // movement counts whether or not the list could still scroll.
                            val totalDelta = consumed.x + available.x  //本次滚动总量
                            if (totalDelta < 0) {
                                // Dragging left by 100 px adds 50 px of pull. Dragging right by
                                // 100 px removes 80 px, so releasing back toward the content
                                // shrinks the hint faster than it grew.
                                overscrollPx += -totalDelta * 0.5f  //向左越界拉动，按 0.5 累加
                                overscrollPx = min(overscrollPx, maxDistancePx)  // 限制最大值
                            } else if (totalDelta > 0) {
                                // 向右滑动时回拉
                                overscrollPx -= totalDelta * 0.8f
                                // 限制最小值
                                if (overscrollPx < 0) overscrollPx = 0f
                            }

                            // The delta is only observed. Returning zero passes the full leftover
                            // to the parent.
                            return Offset.Zero
                        }
                        // 其他情况不处理，让 LazyRow 自己滚🌀
                        return Offset.Zero
                    }
                    /**
                     * Nothing is taken before the list scrolls, so normal scrolling is unaffected.
                     */
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        // 不影响正常滑动
                        return Offset.Zero
                    }
                }
            }

            // 动画计算逻辑
            // 将像素值转换为dp值并限制范围
            // 将计算好的数值作为动画的目标值
            val buttonWidth = animateDpAsState(
                targetValue = with(density) { overscrollPx.toDp() }.coerceIn(20.dp, 120.dp),
                label = "overscrollButtonWidth", // 给动画起名字，主要用于调试工具
            )

//界面滑到某处上报
            LazyListReport(listState) { index ->
                templates.getOrNull(index)
            }


            // No end padding lets the trailing hint item reach the edge of the row.
            val contentPadding = PaddingValues(start = 16.dp, end = 0.dp)


            // The connection sits on the row so it sees the row's own leftover scroll and fling.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection),
                state = listState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One card per template, followed by at most one hint item.
                items(templates.size) { index ->
                    videoTemplateItem(
                        listState,
                        templates,
                        shouldPauseAll,
                        isAuthenticated,
                        onTemplateClick,
                        this,
                        index
                    )
                }
                // 越界拉动时在末尾显示“松手进入”提示
                if (overscrollPx > 0f) {
                    // This item's index is templates.size. LazyListReport maps it through
                    // getOrNull, which yields null for it.
                    item {
                        releaseHintItem(
                            onEntryExploreClickForResult,
                            buttonWidth,
                            isReleaseTriggered,
                            this
                        )
                    }
                }
            }

        }
    }
}

/**
 * Returns the state's current layoutInfo, which includes visible items and the total count, for
 * use in the scroll callback.
 */
private fun lazyListStateLayoutInfo(state: LazyListState) = state.layoutInfo
