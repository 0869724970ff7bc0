/*
 * Jumps the given pager to page 0 without animation, suspending.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.pager.PagerState

suspend fun scrollSecondPagerToStart(state: PagerState){
    state.scrollToPage(0)
}
