/*
 * Suspends while the pager animates a scroll to the index.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState

suspend fun animatePagerToIndex(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
