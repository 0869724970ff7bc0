/*
 * Centers the quick filter list on an index by delegating to the shared centering scroll helper.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import com.selretix.chanjing.ui.navigation.aigc.screen.animateScrollToItemCentered
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollQuickFilterToCenter(quickFilterState: LazyListState, index: Int) {
    quickFilterState.animateScrollToItemCentered(index)
}
