/*
 * Stores a pager state and a target page so that the scroll can run later in a coroutine.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.foundation.pager.PagerState

/**
 * 以默认动画把 pager 滚动到指定页。
 */
internal class PagerScrollAction(private val pagerState: PagerState, private val index: Int) {
    suspend fun scroll() {
        // Suspends until the animation ends.
        pagerState.animateScrollToPage(index)
    }
}
