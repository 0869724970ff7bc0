/*
 * Calls a callback once per item index when that item first lies wholly inside the viewport of a
 * lazy grid or list. Each composable keeps the indices it has reported in a remembered set. It
 * collects the visible items through a snapshot flow inside a launched effect.
 */
package com.selretix.chanjing.ui.common.report

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports each grid item index once, the first time it is fully visible in the viewport.
 */
@Composable
fun LazyGridReport(
    state: LazyGridState,
    onExport: (Int) -> Unit,
) {
    // The set lives only while this composable stays in composition, so re-entering composition
    // can report indices again.
    val exposedIds = remember { mutableSetOf<Int>() }

    LaunchedEffect(Unit) {
        // Emits only when the visible item list differs from the previous one.
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect { visibleItems ->
                val visibleBottom = state.layoutInfo.viewportEndOffset
                visibleItems.forEach {
                    // For example, with viewport end 1000, an item at y 900 with height 200 is
                    // skipped until it scrolls to y 800 or less.
                    if (it.offset.y >= 0 && it.offset.y + it.size.height <= visibleBottom) {
                        if (!exposedIds.contains(it.index)) {
                            exposedIds.add(it.index)
                            onExport.invoke(it.index)
                        }
                    }
                }
            }
    }
}

/**
 * Reports each list item index once, the first time it is fully visible in the viewport.
 */
@Composable
fun LazyListReport(
    state: LazyListState,
    onExport: (Int) -> Unit,
) {
    val exposedIds = remember { mutableSetOf<Int>() }

    LaunchedEffect(Unit) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect { visibleItems ->
                val visibleBottom = state.layoutInfo.viewportEndOffset
                visibleItems.forEach {
                    // List offsets and sizes run along the main axis, so this check also works for
                    // horizontal lists.
                    if (it.offset >= 0 && it.offset + it.size <= visibleBottom) {
                        if (!exposedIds.contains(it.index)) {
                            exposedIds.add(it.index)
                            onExport.invoke(it.index)
                        }
                    }
                }
            }
    }
}
