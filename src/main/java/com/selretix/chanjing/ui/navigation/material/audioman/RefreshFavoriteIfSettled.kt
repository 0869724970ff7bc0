/*
 * Refreshes the audio paging list only when the triggering tab is FAVORITE and the pager has
 * settled on a page that maps to FAVORITE.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.pager.PagerState
import androidx.paging.compose.LazyPagingItems

import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

suspend fun refreshFavoriteIfSettled(
    tab: MediaTab,
    materialTabs: List<MediaTab>,
    secondPagerState: PagerState,
    pagingItems: LazyPagingItems<AudioItemWithTags>,
) {
    if (tab == MediaTab.FAVORITE) {
        // settledPage ignores a page that is still mid-scroll; it must be a valid index into
        // materialTabs.
        val correspondingTab = materialTabs[secondPagerState.settledPage]
        if (correspondingTab == MediaTab.FAVORITE) {
            pagingItems.refresh()
        }
    }
}
