/*
 * Reloads the paged audio list only when the given tab is FAVORITE and the pager has settled on
 * the FAVORITE page.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

internal suspend fun FavoriteRefreshEffect(
    tab: MediaTab,
    tabs: State<List<MediaTab>>,
    pagerState: PagerState,
    page: LazyPagingItems<AudioPojo>
) {
    // settledPage indexes tabs.value directly, so pager pages must line up one to one with the tab
    // list.
    if (tab == MediaTab.FAVORITE && tabs.value[pagerState.settledPage] == MediaTab.FAVORITE) {
        page.refresh()
    }
}
