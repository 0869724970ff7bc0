/*
 * Scrolls the list back by a positive overscroll offset after a fling. A zero or negative offset
 * leaves the list where it is.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun overscrollPostFling(
    listState: LazyListState,
    overscrollPx: MutableState<Float>,
) {
    val offset = getOverscrollOffset(overscrollPx)
    if (offset > 0f) {
        listState.animateScrollBy(-offset)
    }
}
