/*
 * Compose helpers: the two extensions watch the visible items of a lazy grid or list and pass the
 * caller's data items that newly entered the visible set to a callback. Each collects visible-item
 * snapshots, drops repeats whose keys are unchanged, pairs each set with the previous one through
 * runningFold, and removes previous keys with fastMinusBy. Indexes are then mapped into the latest
 * list. A click throttler and a Dp-to-pixel conversion follow.
 */
package com.selretix.chanjing.ui.common.ext

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

/**
 * 出现屏幕，即上报新曝光
 */
@Composable
fun <T> LazyGridState.ReportNewlyFullyVisibleItems(
    list: List<T>,
    action: (List<T>) -> Unit
) {
    // The effect keyed on this state never restarts for a new list, so indexes are resolved
    // against the latest list at emission time.
    val currentList by rememberUpdatedState(list)
    LaunchedEffect(this) {
        // Example: keys [a,b,c] then [b,c,d] report only d's item; the first snapshot pairs with
        // an empty list, so everything initially visible is reported.
        snapshotFlow { layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .distinctUntilChanged { old, new -> old.map { it.key } == new.map { it.key } }
            .runningFold(emptyList<LazyGridItemInfo>() to emptyList<LazyGridItemInfo>()) { (_, old), new ->
                old to new
            }.map { (old, new) -> new.fastMinusBy(old) { it.key } }
            .filter {
                // Drops steps where items only left the view.
                it.isNotEmpty()
            }.map { items ->
                items.map { currentList[it.index] }
            }
            .collect { action(it) }
    }
}

/**
 * 出现屏幕，即上报新曝光
 */
@Composable
fun <T> LazyListState.ReportNewlyFullyVisibleItems(
    list: List<T>,
    action: (List<T>) -> Unit
) {
    val currentList by rememberUpdatedState(list)
    LaunchedEffect(this) {
        snapshotFlow { layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .distinctUntilChanged { old, new -> old.map { it.key } == new.map { it.key } }
            .runningFold(emptyList<LazyListItemInfo>() to emptyList<LazyListItemInfo>()) { (_, old), new ->
                old to new
            }.map { (old, new) -> new.fastMinusBy(old) { it.key } }
            .filter { it.isNotEmpty() }
            .map { items ->
                items.map { currentList[it.index] }
            }
            .collect { action(it) }
    }
}

@Composable
fun rememberThrottleClick(
    throttleTime: Long = 600L,
    onClick: () -> Unit
): () -> Unit {
    // Starts at 0, so the first click always passes; kept outside the keyed remember, so it
    // survives onClick changes.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    return remember(onClick, throttleTime) vm@{
        return@vm fun() {
            val now = System.currentTimeMillis()
            // With 600, clicks at 1000 and 1500 fire once; 1700 fires again because 700 exceeds
            // 600.
            if (now - lastClickTime > throttleTime) {
                lastClickTime = now
                onClick.invoke()
            }
        }
    }
}

@Composable
fun Dp.toPxInCompose(): Float {
    val density = LocalDensity.current
    return density.run { toPx() }
}

/**
 * The items of this list whose key no item of other has, in this list's order.
 */
internal inline fun <T, K> List<T>.fastMinusBy(other: List<T>, key: (T) -> K): List<T> {
    // Lookups in a HashSet keep the filter linear.
    val otherKeys = other.mapTo(HashSet()) { key(it) }
    return filter { key(it) !in otherKeys }
}
