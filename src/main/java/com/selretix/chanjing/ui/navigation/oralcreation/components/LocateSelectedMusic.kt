/*
 * Scrolls a paged music list to the item with the given id, asking for more pages until that item
 * loads. It stops when loading fails, paging ends, ten page requests are used up, or stillNeeded
 * returns false. Each round it reads the current snapshot and load states, then waits 100 ms.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.music.MusicPojo
import kotlinx.coroutines.delay

internal suspend fun LocateSelectedMusic(
    stillNeeded: () -> Boolean,
    musicPaging: LazyPagingItems<MusicPojo>,
    listState: LazyListState,
    selectedMusicId: String
) {
    var appendRequests = 0
    var lastLoadedCount = -1
    while (stillNeeded()) {
        val loadedIndex = musicPaging.itemSnapshotList.items.indexOfFirst { music ->
            music.id == selectedMusicId
        }
        if (loadedIndex >= 0) {
            // Snapshot items do not count leading placeholders, so those are added back. For
            // example, 20 placeholders before a match at 3 scrolls to 23.
            listState.scrollToItem(musicPaging.itemSnapshotList.placeholdersBefore + loadedIndex)
            return
        }
        val refresh = musicPaging.loadState.refresh
        val append = musicPaging.loadState.append
        if (
            refresh is LoadState.Error ||
            append is LoadState.Error ||
            (refresh is LoadState.NotLoading && append.endOfPaginationReached)
        ) {
            return
        }
        val loadedCount = musicPaging.itemSnapshotList.items.size
        val isLoading = refresh is LoadState.Loading || append is LoadState.Loading
        // More items are requested only once loading has settled and the count has changed since
        // the last request, so the same page end is not asked for twice.
        if (
            !isLoading &&
            loadedCount > 0 &&
            lastLoadedCount != loadedCount
        ) {
            if (appendRequests >= 10) {
                return
            }
            lastLoadedCount = loadedCount
            appendRequests++
            // Reading the last loaded item makes paging load the next page.
            musicPaging[musicPaging.itemSnapshotList.items.lastIndex + musicPaging.itemSnapshotList.placeholdersBefore]
        }
        delay(100)
    }
}
