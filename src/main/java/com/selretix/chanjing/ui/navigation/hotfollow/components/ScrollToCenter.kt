/*
 * Scrolls with animation so the given item sits centerOffsetPx below the list's start edge.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToCenter(listState: LazyListState, index: Int, centerOffsetPx: Int) {
    listState.animateScrollToItem(index = index, scrollOffset = -centerOffsetPx)
}
