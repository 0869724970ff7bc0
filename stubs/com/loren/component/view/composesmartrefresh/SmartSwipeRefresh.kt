// Stand-in for the compose smart-refresh layout (com.loren.component.view.composesmartrefresh, not served):
// pull-to-refresh over scrolling content. Pulling down at the top of the content (while the state allows
// refreshing) slides the header in; releasing past the header's height sets REFRESHING and calls
// onRefresh, and the header stays until the caller sets SUCCESS or ERROR, then slides away (IDLE).
// The state and the header/content slots are taken under each name the app's screens use
// (state or refreshState; header, headerContent or headerView; content or contentView).
package com.loren.component.view.composesmartrefresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

@Composable
fun rememberSmartSwipeRefreshState(): SmartSwipeRefreshState = remember { SmartSwipeRefreshState() }

@Composable
fun SmartSwipeRefresh(
    modifier: Modifier = Modifier,
    onRefresh: (() -> Unit)? = null,
    state: SmartSwipeRefreshState? = null,
    refreshState: SmartSwipeRefreshState? = null,
    header: (@Composable () -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    headerView: (@Composable () -> Unit)? = null,
    contentView: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val swipeState = state ?: refreshState ?: rememberSmartSwipeRefreshState()
    val headerSlot = header ?: headerContent ?: headerView
    val body = content ?: contentView
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val defaultHeaderPx = with(LocalDensity.current) { 50.dp.toPx() }
    var headerHeight by remember { mutableFloatStateOf(defaultHeaderPx) }
    var offset by remember { mutableFloatStateOf(0f) }
    var dragging by remember { mutableStateOf(false) }
    val flag = swipeState.refreshFlag

    LaunchedEffect(flag) {
        when (flag) {
            SmartSwipeStateFlag.REFRESHING -> animate(offset, headerHeight) { value, _ -> offset = value }
            SmartSwipeStateFlag.SUCCESS, SmartSwipeStateFlag.ERROR -> {
                if (offset > 0f) delay(RESULT_SHOW_MILLIS)
                animate(offset, 0f) { value, _ -> offset = value }
                swipeState.refreshFlag = SmartSwipeStateFlag.IDLE
            }
            SmartSwipeStateFlag.IDLE -> if (!dragging) animate(offset, 0f) { value, _ -> offset = value }
            else -> Unit
        }
    }

    val connection = remember(swipeState) {
        object : NestedScrollConnection {
            private fun pulling(): Boolean = swipeState.refreshFlag.let {
                it == SmartSwipeStateFlag.IDLE || it == SmartSwipeStateFlag.TIPS_DOWN || it == SmartSwipeStateFlag.TIPS_RELEASE
            }

            private fun pullTo(value: Float) {
                offset = value.coerceIn(0f, headerHeight * MAX_PULL_FACTOR)
                dragging = offset > 0f
                swipeState.refreshFlag = when {
                    offset <= 0f -> SmartSwipeStateFlag.IDLE
                    offset >= headerHeight -> SmartSwipeStateFlag.TIPS_RELEASE
                    else -> SmartSwipeStateFlag.TIPS_DOWN
                }
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // scrolling back up first hides the pulled header
                if (source != NestedScrollSource.UserInput || available.y >= 0f || offset <= 0f || !pulling()) {
                    return Offset.Zero
                }
                val consumed = max(available.y, -offset)
                pullTo(offset + consumed)
                return Offset(0f, consumed)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // what the content could not scroll down (it is at its top) pulls the header in
                if (source != NestedScrollSource.UserInput || available.y <= 0f || !swipeState.enableRefresh || !pulling()) {
                    return Offset.Zero
                }
                pullTo(offset + available.y * DRAG_RATE)
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (!dragging) return Velocity.Zero
                dragging = false
                if (swipeState.refreshFlag == SmartSwipeStateFlag.TIPS_RELEASE) {
                    swipeState.refreshFlag = SmartSwipeStateFlag.REFRESHING
                    currentOnRefresh?.invoke()
                } else {
                    swipeState.refreshFlag = SmartSwipeStateFlag.IDLE
                    animate(offset, 0f) { value, _ -> offset = value }
                }
                return available
            }
        }
    }

    Box(modifier = modifier.nestedScroll(connection).clipToBounds()) {
        if (headerSlot != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { if (it.height > 0) headerHeight = it.height.toFloat() }
                    .offset { IntOffset(0, (offset - headerHeight).roundToInt()) },
            ) { headerSlot() }
        }
        Box(modifier = Modifier.offset { IntOffset(0, offset.roundToInt()) }) {
            body?.invoke()
        }
    }
}

private const val DRAG_RATE = 0.5f
private const val MAX_PULL_FACTOR = 2f
private const val RESULT_SHOW_MILLIS = 400L
