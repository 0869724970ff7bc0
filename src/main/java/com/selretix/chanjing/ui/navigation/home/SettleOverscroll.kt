/*
 * Animates a lazy list backward by the stored positive pixel amount and leaves that stored amount
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun settleOverscroll(
    listState: androidx.compose.foundation.lazy.LazyListState,
    overscrollPx: MutableState<Float>
) {
    if (overscrollPx.value > 0f) {
        // The amount is negated so the scroll moves toward the start of the list.
        listState.animateScrollBy(-overscrollPx.value)
    }
}
