/*
 * Shows a carousel that seems endless by mapping a very large page range back onto a list, with
 * each page shrunk and faded by its distance from the centred page, and a row of dots below. The
 * pager starts near the middle of Int.MAX_VALUE pages, on a page whose remainder by the list size
 * equals initialIndex. One effect reports that remainder to the caller whenever the current page
 * changes. A second effect scrolls by the shortest route when initialIndex changes. The dots
 * follow initialIndex, not the pager, so they move only when the caller passes the reported index
 * back in.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun <T> InfiniteSymmetricPeekCarousel(
    list: List<T>,
    initialIndex: Int,                     // 最左边一张的index（可动态改变）
    onCurrentIndexChange: (Int) -> Unit,   // 当前左边第一张图的真实index
    pageWidth: Dp,                         // 每一页的固定宽度
    modifier: Modifier = Modifier,
    pageSpacing: Dp = 8.dp,
    minScale: Float = 0.9f,
    minAlpha: Float = 0.7f,
    selectedColor: Color = Color(0xFFF91849),
    unselectedColor: Color = Color(0xFFF91849).copy(alpha = 0.1f),
    content: @Composable BoxScope.(index: Int, item: T) -> Unit

) {
    // Returning early on an empty list keeps realCount from ever being zero in the page arithmetic
    // below.
    if (list.isEmpty()) return
    val realCount = list.size

    // 使用一个非常大的假总页数实现无限滚动
    val initPageIndex = realCount * (Int.MAX_VALUE / 2 / realCount) + initialIndex
    // Int.MAX_VALUE / 2 / realCount * realCount is a multiple of realCount near the middle, so the
    // start page maps back to initialIndex. For example, with realCount 3 and initialIndex 1 that
    // gives 1073741823 + 1, whose remainder by 3 is 1.
    val pagerState = rememberPagerState(
        initialPage = initPageIndex,
        pageCount = { Int.MAX_VALUE }
    )

    // 监听页码变化，回传真实index
    val currentOnCurrentIndexChange = rememberUpdatedState(onCurrentIndexChange)
    // rememberUpdatedState lets a newer callback be used without restarting this collector, and
    // distinctUntilChanged reports each page once.
    LaunchedEffect(pagerState, realCount) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                currentOnCurrentIndexChange.value(page.mod(realCount))
            }
    }

    // initialIndex变化时，自动对齐到最近等效真实索引
    LaunchedEffect(initialIndex) {
        // The double modulo keeps the result in 0 until realCount even if the page were negative.
        val currentRealIndex = (pagerState.currentPage % realCount + realCount) % realCount
        if (currentRealIndex != initialIndex) {
            val offset = initialIndex - currentRealIndex
            // Picks the shorter way round. With realCount 5, real index 4 and initialIndex 0, the
            // offset is -4, which is more than 5 / 2. So the else branch moves +1 page forward
            // instead of 4 back.
            val newPage = when {
                offset == 0 -> pagerState.currentPage
                offset > 0 && offset <= realCount / 2 ->
                    pagerState.currentPage + offset
                offset > 0 ->
                    pagerState.currentPage + offset - realCount
                offset < 0 && -offset <= realCount / 2 ->
                    pagerState.currentPage + offset
                else ->
                    pagerState.currentPage + offset + realCount
            }
            // When the caller echoes back the index that a swipe reported, the two indices already
            // match, so no scroll starts. A newer initialIndex restarts the effect and cancels
            // this animation.
            pagerState.animateScrollToPage(newPage)
        }
    }

    BoxWithConstraints(modifier = modifier) {
        // This padding centres one fixed-width page, leaving equal slices of its neighbours
        // visible on both sides.
        val horizontalPadding = (maxWidth - pageWidth) / 2
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                pageSize = PageSize.Fixed(pageWidth),
                beyondViewportPageCount = 1,
                pageSpacing = pageSpacing,
            ) { page ->
                val realIndex = ((page % realCount) + realCount) % realCount
                val item = list[realIndex]
                // Distance from the settled page, including the drag fraction. With current page
                // 10, fraction 0.25 and page 11, it is -0.75.
                val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                // Clamping to 1 leaves every page more than one page away at minScale and
                // minAlpha.
                val absOffset = abs(pageOffset).coerceIn(0f, 1f)

                // 离当前页越远，缩放和透明度越接近最小值
                val scale = minScale + (1f - minScale) * (1f - absOffset)
                // For absOffset 0.75 with the defaults, scale is 0.9 + 0.1 × 0.25 = 0.925 and
                // alpha is 0.7 + 0.3 × 0.25 = 0.775.
                val alpha = minAlpha + (1f - minAlpha) * (1f - absOffset)
                // Keyed on scale and alpha, so the same layer block is reused while they are
                // unchanged.
                val pagerScaleAlphaModifier = remember<GraphicsLayerScope.() -> Unit>(scale, alpha) {
                    {
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    }
                }

                Box(
                    modifier = Modifier.graphicsLayer(pagerScaleAlphaModifier),
                    contentAlignment = Alignment.TopStart
                ) {
                    content(realIndex, item)
                }
            }
            Spacer(modifier = Modifier.height(0.dp).offset(y = -3.dp))
            // 下方指示点
            PagerIndicator(
                pageCount = realCount,
                currentIndex = initialIndex,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )
        }
    }
}

/**
 * Draws one dot per list item and fills only the dot at currentIndex with selectedColor. An index
 * outside 0 until pageCount leaves every dot in unselectedColor.
 */
@Composable
private fun PagerIndicator(
    pageCount: Int,
    currentIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Dp = 6.dp,
    spacing: Dp = 3.dp
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(if (index == currentIndex) selectedColor else unselectedColor)
            )
        }
    }
}
