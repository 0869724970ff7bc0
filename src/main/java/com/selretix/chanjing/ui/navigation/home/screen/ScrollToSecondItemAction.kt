/*
 * Jumps the list to index 1 at once with scrollToItem, without animation.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.foundation.lazy.LazyListState

class ScrollToSecondItemAction(private val listState: LazyListState) {
    suspend fun invoke() {
        listState.scrollToItem(1)
    }
}
