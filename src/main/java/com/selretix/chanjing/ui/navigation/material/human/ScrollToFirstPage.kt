/*
 * Animates the pager back to page 0, suspending until the scroll ends.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToFirstPage(secondPagerState: PagerState) {
    secondPagerState.animateScrollToPage(0)
}
