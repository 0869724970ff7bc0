/*
 * Module-internal; suspends while the pager animates scrolling to page i.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState

internal suspend fun animatePagerToPage(pagerState: PagerState, i: Int) {
    pagerState.animateScrollToPage(i)
}
