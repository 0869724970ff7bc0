/*
 * Builds a nested-scroll Modifier for a home list that snaps the list to a pinned item and reports
 * three fade values derived from the scroll position. The view model's list decides whether item 1
 * is pinned. The first visible item gives a total scroll offset, and fadeFraction maps that offset
 * to the alphas passed to onAlphaChange. onPreFling snaps on flings, and a LaunchedEffect settles
 * the list whenever scrolling stops, so both paths share pinnedIndex and totalScrollOffset.
 */
package com.selretix.chanjing.ui.navigation.home.scroll

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun HomeScrollImpl(
    listState: LazyListState, onAlphaChange: (Float, Float, Float) -> Unit = { _, _, _ -> }
): Modifier {

    val viewModel = koinViewModel<VideoAndDraftViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    val headerHeightPx = with(density) { 165.dp.toPx() }
    val pinnedTopTolerancePx = with(density) { 4.dp.toPx() }

    val pinnedIndex by remember {
        derivedStateOf {
            // The value is 1 when the list has a non-null first element, and 0 when the list is
            // null or empty.
            uiState.list?.firstOrNull()?.let { 1 } ?: 0
        }
    }

    val snapTargetOffset by remember {
        derivedStateOf {
            if (pinnedIndex > 0) {
                // These sums are read later as dp: 253 with a pinned item and 91 without.
                162 + 44 + (165 + 44 - 162)
            } else {
                44 + (165 + 44 - 162)
            }
        }
    }

    val totalScrollOffset by remember {

        derivedStateOf {
            with(listState){
                when {
                    // Past item 1 the value is taken as fully scrolled, so the fades below stay at
                    // their end.
                    firstVisibleItemIndex == 0 -> maxOf(0f, firstVisibleItemScrollOffset.toFloat())
                    // Item 0 is taken to be headerHeightPx tall. At density 2 and an offset of
                    // 20px, this gives 330 + 20 = 350px.
                    firstVisibleItemIndex == 1 -> headerHeightPx + firstVisibleItemScrollOffset.toFloat()
                    else -> Float.MAX_VALUE
                }
            }

        }
    }

    val snapConnection = remember {

        object : NestedScrollConnection {

            override suspend fun onPreFling(available: Velocity): Velocity {
                val vY = available.y
                val index = listState.firstVisibleItemIndex
                val offset = listState.firstVisibleItemScrollOffset

                // Above the pinned item, or scrolled past it by more than the tolerance
                val canSnapToPinned = (index < pinnedIndex) || (index == pinnedIndex && offset > pinnedTopTolerancePx)

                // A negative velocity scrolls toward later items, so the list snaps to the pinned
                // item's top and the whole fling is consumed.
                if (vY < 0 && canSnapToPinned) {
                    listState.animateScrollToItem(pinnedIndex, 0)
                    return available
                }

                val velocityThreshold = 200.0f
                if (vY > velocityThreshold) {

                    // Within ten times the tolerance (40dp) of the pinned top, the list still
                    // counts as showing the header region.
                    val isStillInVideo = index < pinnedIndex ||
                            (index == pinnedIndex && offset <= (pinnedTopTolerancePx * 10))

                    if (!isStillInVideo) {

                        // When the first visible item is one to three items past the pinned one,
                        // the list snaps back to the pinned top. Farther down, the fling passes
                        // through unconsumed.
                        if (index <= pinnedIndex + 3 && (pinnedIndex + 1) <= index) {
                            listState.animateScrollToItem(pinnedIndex, 0)
                            return available
                        }

                        return Velocity.Zero
                    }

                    // Scrolling by the negated total offset returns the list to its very top; at
                    // index 1 this includes the assumed header height.
                    val targetGap = -totalScrollOffset
                    if( targetGap != 0f) { listState.animateScrollBy(targetGap)}
                    return available
                }

                // Slow downward flings, and upward flings that cannot snap, are left to the list.
                return Velocity.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {


                return Velocity.Zero
            }

            override fun onPreScroll(
                available: Offset, source: NestedScrollSource
            ): Offset {
                val index = listState.firstVisibleItemIndex
                val offset = listState.firstVisibleItemScrollOffset.toFloat()

                val y = available.y
                val isPullingDown = y > 0
                val denominator = (index < pinnedIndex)
                val offsetTargetValue = (index == pinnedIndex && offset <= pinnedTopTolerancePx)
                val isPastPinnedTop = (index == pinnedIndex && offset > pinnedTopTolerancePx)

                // Returning the full delta consumes it, so a downward drag does not move the list
                // while it is above the pinned item.
                if (isPullingDown && denominator) {
                    return available
                }
                else if (isPullingDown && isPastPinnedTop) {
                    // Damp the pull while the pinned item is partly scrolled away
                    return Offset(0f, y * 0.15f )
                }
                else if (isPullingDown && offsetTargetValue ) {
                    // At the pinned top nothing is consumed; upward drags also fall through to the
                    // final return unconsumed.
                    return Offset. Zero
                }

                return Offset. Zero
            }
        }
    }


    val bigBtnAlpha by remember {
        derivedStateOf {
            // The value stays 1 up to 60dp of scroll and reaches 0 at 165dp; at 112.5dp it is 0.5.
            val fadeStart = with(density) { 60.dp.toPx() }
            val fadeEnd = with(density) { 165.dp.toPx() }

            val maskForHighContrast = fadeFraction(totalScrollOffset, fadeStart, fadeEnd)

            maskForHighContrast.coerceIn(0f, 1f)
        }
    }

    val smallBtnAlpha by remember {
        derivedStateOf {
            if (uiState.list.isNullOrEmpty() || snapTargetOffset == 0) {
                0f
            } else {
                val fadeEnd = with(density) { snapTargetOffset.dp.toPx() }
                // This alpha rises as the scroll grows. With a pinned item it goes from 0 at
                // 126.5dp to 1 at 253dp; Float.MAX_VALUE yields 1.
                val fadeStart = if (pinnedIndex > 0) fadeEnd / 2f else 0f

                1f - fadeFraction(totalScrollOffset, fadeStart, fadeEnd)
            }
        }
    }

    val bannerBgAlpha by remember {
        derivedStateOf {
            // The banner background fades in over the first 91dp, or 253dp when an item is pinned.
            val fadeEnd = with(density) { snapTargetOffset.dp.toPx() }

            1f - fadeFraction(totalScrollOffset, 0f, fadeEnd)
        }
    }

    // Keying on pinnedIndex restarts the collector with the current pinned position.
    LaunchedEffect(listState, pinnedIndex) {
        snapshotFlow {
            listState.isScrollInProgress
        }.collect { isScrolling ->
            if (!isScrolling) {
                val index = listState.firstVisibleItemIndex
                val offset = listState.firstVisibleItemScrollOffset.toFloat()

                if (index < pinnedIndex) {
                    val halfThreshold = headerHeightPx / 2f
                    // At density 2 the half-header is 165px, so an offset of 200px snaps forward
                    // and 100px scrolls back to the top.
                    if (offset >= halfThreshold) {
                        listState.animateScrollToItem(pinnedIndex, 0)
                    } else {
                        val gap = -totalScrollOffset
                        if( gap != 0f) listState.animateScrollBy(gap)
                    }
                } else if (index == pinnedIndex && offset <= pinnedTopTolerancePx * 3f) {
                    // Within three times the tolerance (12dp) of the pinned top, the list is
                    // aligned exactly.
                    listState.animateScrollToItem(pinnedIndex, 0)
                }
            }
        }
    }
    // The effect reruns, and the callback fires, whenever any of the three alphas changes.
    LaunchedEffect(bigBtnAlpha, smallBtnAlpha, bannerBgAlpha) {
        onAlphaChange(bigBtnAlpha, smallBtnAlpha, bannerBgAlpha)
    }

    return Modifier.nestedScroll(
        connection = snapConnection
    )

}


/**
 * Returns 1 at or before start and 0 at or past end, linear in between; start 0, end 100 and value
 * 25 give 0.75. When start equals end, the early returns cover every value, so there is no
 * division by zero.
 */
private fun fadeFraction(inValue: Float, start: Float, end: Float): Float {
    if (inValue <= start) return 1f
    if (inValue >= end) return 0f

    return 1f - (inValue - start) / (end - start)
}
