/*
 * Bundles a LazyListState and two reveal sizes with two Compose state values, so readers recompose
 * when either value changes.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

/**
 * 滚动到尾部后的收尾状态。
 */
class EndReleaseState(
    val listState: LazyListState,
    val revealThreshold: Dp,
    val maxReveal: Dp,
    val reverseLayout: Boolean,
) {
    /**
     * Starts at 0f, and only this module may write it.
     */
    var overshootRaw by mutableFloatStateOf(0f)
        internal set

    internal var pendingRelease by mutableStateOf(false)
}
