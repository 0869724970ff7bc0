/*
 * Animates the second pager to page 0, suspending until the scroll finishes.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstPage(secondPagerState: PagerState) {
    secondPagerState.animateScrollToPage(0)
}
