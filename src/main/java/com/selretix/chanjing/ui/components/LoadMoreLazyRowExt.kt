/*
 * Turns horizontal drag that a LazyRow cannot consume at its end into an overshoot distance kept
 * in an EndReleaseState. The overshoot then appears as a widening trailing item, and a callback
 * fires when a drag ends past a threshold. endReleaseBehavior grows overshootRaw once the list
 * stops scrolling forward and shrinks it first when the drag reverses. A watcher coroutine sets
 * pendingRelease during the gesture, then calls onEndRelease and zeroes the overshoot.
 * endReleaseSlot sizes its item from the same state, so both need the one instance from
 * rememberEndReleaseState.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * 在 LazyRow 事件链中把无法消费的水平拖拽转换为末尾释放覆盖层的 overshoot。
 */
fun Modifier.endReleaseBehavior(
    state: EndReleaseState,
    onEndRelease: () -> Unit,
): Modifier = composed {
    val density = LocalDensity.current
    val revealThreshold = with(density) { state.revealThreshold.toPx() }
    val maxRevealPx = with(density) { state.maxReveal.toPx() }
    val listState = state.listState
    val reverseLayout = state.reverseLayout

    // The callbacks read overshootRaw and reverseLayout from state on every event, so they act on
    // current values between rebuilds.
    val nestedScrollConnection = remember(listState, revealThreshold, maxRevealPx, reverseLayout) {
        object : NestedScrollConnection {
            /**
             * Runs before the list scrolls. A drag away from the end first pays down the overshoot
             * and reports that part as consumed. For example, overshootRaw 30 and dx +50 in normal
             * layout give recovered 30, overshootRaw 0 and a return of (30, 0), leaving 20 for the
             * list.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.Drag) return Offset.Zero
                val dx = available.x
                val shouldReleaseFromOvershoot = if (state.reverseLayout) dx < 0f else dx > 0f
                if (state.overshootRaw <= 0f || !shouldReleaseFromOvershoot) return Offset.Zero

                val releaseAmount = abs(dx)
                if (releaseAmount <= 0f) return Offset.Zero

                val recovered = min(state.overshootRaw, releaseAmount)
                state.overshootRaw -= recovered
                return Offset(sign(dx) * recovered, 0f)
            }

            /**
             * Runs after the list takes what it can. Leftover drag toward the end becomes
             * overshoot only when the list cannot scroll forward, capped at maxRevealPx. For
             * example, a cap of 192, overshootRaw 180 and dx -30 give applied 12 and a return of
             * (-12, 0).
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Only touch-drag deltas count, so a fling that reaches the end adds no overshoot.
                if (source != NestedScrollSource.Drag) return Offset.Zero

                val dx = available.x
                val canScrollForward = state.listState.canScrollForward
                val shouldCaptureOvershoot = if (state.reverseLayout) dx > 0f else dx < 0f
                if (canScrollForward || !shouldCaptureOvershoot) return Offset.Zero

                val absDx = abs(dx)
                val remaining = (maxRevealPx - state.overshootRaw).coerceAtLeast(0f)
                if (remaining <= 0f) return Offset.Zero

                val applied = min(absDx, remaining)
                state.overshootRaw += applied
                return Offset(sign(dx) * applied, 0f)
            }
        }
    }

    LaunchedEffect(listState, revealThreshold) {
        snapshotFlow {
            Triple(
                state.listState.isScrollInProgress,
                state.listState.canScrollForward,
                state.overshootRaw,
            )
        }.collect { (inProgress, canScrollForward, raw) ->
            if (inProgress) {
                // This is recomputed on every change while scrolling, so dragging back below the
                // threshold before lifting cancels the release.
                state.pendingRelease = raw >= revealThreshold
            } else {
                if (state.pendingRelease) {
                    // Cleared before the callback, so the emission caused by zeroing overshootRaw
                    // finds it false and the callback fires once per gesture.
                    state.pendingRelease = false
                    onEndRelease()
                }
                if (raw > 0f) {
                    state.pendingRelease = false
                    state.overshootRaw = 0f
                }
            }
        }
    }

    this.nestedScroll(nestedScrollConnection)
}

/**
 * Adds one keyed item whose width follows the overshoot. Content receives progress from 0 to 1
 * toward the threshold and whether a release is pending.
 */
fun LazyListScope.endReleaseSlot(
    state: EndReleaseState,
    revealThreshold: Dp = state.revealThreshold,
    key: String = "__end_release_slot__",
    modifier: Modifier = Modifier,
    content: @Composable LazyItemScope.(progress: Float, shouldRelease: Boolean) -> Unit,
) {
    item(key = key) {
        val density = LocalDensity.current
        val revealThresholdPx = with(density) { revealThreshold.toPx() }
        val maxRevealPx = with(density) { state.maxReveal.toPx() }
        // Snaps while scrolling so the slot tracks the finger, then eases over 220 ms back to zero
        // after the overshoot resets.
        val animatedOvershoot by animateFloatAsState(
            targetValue = state.overshootRaw.coerceIn(0f, maxRevealPx),
            animationSpec = if (state.listState.isScrollInProgress) {
                snap()
            } else {
                tween(durationMillis = 220)
            },
            label = "endReleaseOvershoot",
        )
        // Width stops at the threshold even though overshoot can reach maxReveal. With a threshold
        // of 144 px and an overshoot of 72 px, progress is 0.5.
        val revealWidthPx = animatedOvershoot.coerceAtMost(revealThresholdPx)
        val progress = if (revealThresholdPx == 0f) 0f else (revealWidthPx / revealThresholdPx).coerceIn(0f, 1f)
        val shouldRelease = state.pendingRelease

        val isVisible = revealWidthPx > 0f || state.listState.isScrollInProgress
        // With nothing revealed and no scroll running, the item stays in the list but emits
        // nothing.
        if (!isVisible) {
            return@item
        }

        Box(
            modifier = modifier
                .width(with(density) { revealWidthPx.toDp() })
                .clipToBounds(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Keeps the full threshold width and is pinned to the end, so a narrow slot clips the
            // content instead of squeezing it.
            Box(
                modifier = Modifier.width(revealThreshold),
                contentAlignment = Alignment.TopStart,
            ) {
                content(progress, shouldRelease)
            }
        }
    }
}

@Composable
fun rememberEndReleaseState(
    state: LazyListState,
    revealThreshold: Dp = 72.dp,
    maxReveal: Dp = 96.dp,
    reverseLayout: Boolean = false,
): EndReleaseState = remember(state, revealThreshold, maxReveal, reverseLayout) {
    EndReleaseState(
        listState = state,
        revealThreshold = revealThreshold,
        maxReveal = maxReveal,
        reverseLayout = reverseLayout,
    )
}
