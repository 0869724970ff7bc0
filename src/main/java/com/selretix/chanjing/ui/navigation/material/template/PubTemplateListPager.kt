/*
 * Shows the public templates from PubTemplateViewModel as a two-column grid: an empty-state
 * message, eight shimmer placeholders while loading, or the real items. Once items show, the first
 * is marked as playing. After each scroll settles, an item is picked from the visible range, and
 * that range is stored on the view model. A finished video passes play to the next index.
 * Composing the fourth-last item asks for another page unless the last page is reached or there
 * are four or fewer items.
 */
package com.selretix.chanjing.ui.navigation.material.template

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.viewmodel.koinViewModel

import timber.log.Timber

/**
 * Two-column grid of public templates; the item chosen from the visible range is marked as playing.
 */
@Composable
fun PubTemplateListPager() {
    val viewModel = koinViewModel<PubTemplateViewModel>()
    val templateItemsState by viewModel.templateItemRsp.collectAsStateWithLifecycle()
    val uiState by viewModel.mPubTemplateUiState.collectAsStateWithLifecycle()
    // Derived from the collected response, so readers below only see a new list when the
    // response's list changes.
    val totalList by remember {
        derivedStateOf { templateItemsState.list }
    }
    val isListEnd by remember {
        derivedStateOf { templateItemsState.pageInfo?.isLastestPage ?: false }
    }
    // The empty check comes before loading, so an empty state wins even while loading.
    if (uiState.isEmpty) {
        EmptyListWithTitleUI(
            text = "暂无内容～"
        )
    } else if (uiState.isLoading) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp)
        ) { repeat(8) { item { PubTemplateShimmerItem() } } }

    } else {
        val gridState = rememberLazyGridState()
        // Keyed on Unit, so it runs once when this branch first composes, marking the first item
        // as playing before any scroll.
        LaunchedEffect(Unit) {
            viewModel.setTemplatePlayingItem(totalList.first())
        }
        val density = LocalDensity.current
        // Restarts only if gridState changes; collectLatest plus the 200 ms delay drops scroll
        // positions that change again within that window.
        LaunchedEffect(gridState) {
            // first visible index, whether the first row is mostly scrolled out, last visible index
            snapshotFlow {
                val visibleItems = gridState.layoutInfo.visibleItemsInfo
                // Both values are converted to dp so they compare in one unit; with no visible
                // item the height counts as 0.
                val firstItemHeight =
                    with(density) { (visibleItems.firstOrNull()?.size?.height ?: 0).toDp() }
                val scrolledOffset = with(density) { gridState.firstVisibleItemScrollOffset.toDp() }
                Triple(
                    first = gridState.firstVisibleItemIndex,
                    second = scrolledOffset > firstItemHeight / 2,
                    third = visibleItems.lastOrNull()?.index ?: -1
                )
            }.collectLatest { (firstVisibleIndex, firstRowHidden, lastPlayIndex) ->
                delay(200)
                // Example: first visible index 6 with its row more than half scrolled out gives
                // playIndex 8; with last visible index 13, item 8 plays and the range 8..13 is
                // stored.
                var playIndex = firstVisibleIndex
                // skip to the next row of the two-column grid
                if (firstRowHidden) playIndex += 2
                kotlin.runCatching {
                    // Reads the view model's current list, not totalList, so the check uses the
                    // newest data when the collector runs.
                    val list = viewModel.templateItemRsp.value.list
                    // playIndex must be strictly below the last visible index; otherwise nothing
                    // is marked as playing.
                    if (playIndex < lastPlayIndex && playIndex >= 0 && playIndex < list.size) {
                        viewModel.canPlayStart = playIndex
                        // Clamped so the stored end never passes the list's last index.
                        viewModel.canPlayEnd = lastPlayIndex.coerceAtMost(list.lastIndex)
                        viewModel.setTemplatePlayingItem(list.getOrNull(playIndex))
                    } else {
                        viewModel.setTemplatePlayingItem(null)
                    }
                }.onFailure {
                    it.printStackTrace()
                }
                Timber.tag("@QQ").e(
                    "playIndex=$playIndex lastPlayIndex=$lastPlayIndex"
                )
            }
        }
        val playingItem by viewModel.templatePlayingItem.collectAsStateWithLifecycle()
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp),
            state = gridState
        ) {
            val totalCount = totalList.size
            // Keys by id so items keep their state when the list changes; contentType groups items
            // into four buckets by id length.
            items(
                count = totalCount,
                key = { totalList[it].id },
                contentType = { totalList[it].id.length % 4 }) { index ->
                val item = totalList[index]
                // On completion, play moves to index + 1 from the latest list, or is cleared after
                // the last item.
                PubTemplateListItemUI(
                    item,
                    inPlayingState = item.id == playingItem?.id,
                    onVideoPlayCompletion = {
                        val nextIndex = index + 1
                        viewModel.setTemplatePlayingItem(
                            if (nextIndex < totalCount) viewModel.templateItemRsp.value.list.getOrNull(nextIndex) else null
                        )
                    })
                // No paging once the last page is reached or when there are four or fewer items.
                if (isListEnd || totalCount <= 4) return@items
                // With 20 items, composing index 16 triggers a request; the effect fires once
                // while that item stays composed.
                if (index == totalCount - 4) {
                    LaunchedEffect(Unit) {
                        viewModel.requestTemplateItems(false)
                    }
                }

            }
        }
    }
}
