/*
 * Fetches and renders one tab of the digital-human dialog. A paging flow is taken from the rp for
 * the tab, its effective filters and the scene, then collected as LazyPagingItems. The refresh
 * state and the item count pick one of three views: a spinner, a message with an optional reload
 * button, or the grid. In the grid, each cell gets its presentation from the rp, works out its
 * selected state from the item kind and the current selection, and sends every tap back to the rp.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

/**
 * One page of the digital-human dialog: the paged people of [tab] (tag filters apply only to tabs
 * that take them) in a three-column grid. A tap stages the person; a public person with several
 * looks also offers its look picker; the heart toggles the favorite.
 */
@Composable
internal fun DigitalHumanTabPage(
    vm: DigitalHumanRp,
    tab: MediaTab,
    filterTags: Set<String>,
    scene: DigitalHumanRequestScene,
    selection: DigitalHumanSelection?,
) {
    // Tabs without filter support always get an empty set, so changing filterTags leaves their
    // remember key equal and their flow is not rebuilt.
    val filters = if (tab.supportsFilter) filterTags else emptySet()
    // A new flow, and with it a fresh load from the first page, is created only when tab, filters
    // or scene change; a change in selection just recomposes the cells.
    val items = remember(tab, filters, scene) {
        vm.pagingFlow(tab, filters, scene, DigitalHumanPagingSurface.DIALOG, false)
    }.collectAsLazyPagingItems()
    // Only the refresh state chooses the view below; failures while loading further pages do not
    // change it.
    val refresh = items.loadState.refresh
    when {
        // The spinner shows only while nothing is loaded. A refresh over existing items keeps the
        // grid on screen.
        items.itemCount == 0 && refresh is LoadState.Loading ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    strokeWidth = 2.dp,
                )
            }

        // No items and not loading means either a failed refresh or an empty result.
        items.itemCount == 0 ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The throwable's message is used only when non-blank. For example, a message of "
                // " falls back to the fixed failure text, and a successful empty load shows the
                // empty text.
                val message = (refresh as? LoadState.Error)?.error?.message?.takeIf { it.isNotBlank() }
                    ?: if (refresh is LoadState.Error) "数字人加载失败" else "暂无数字人"
                Text(message, color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
                // The reload button appears only for a failed refresh, not for an empty result.
                if (refresh is LoadState.Error) {
                    TextButton(onClick = items::retry) {
                        Text("重新加载", color = Color(0xFFFF7752), fontSize = 14.sp)
                    }
                }
            }

        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys come from stableId, so cells keep their state when pages are inserted. Reading
            // items[index] can trigger loading the next page, and a null placeholder renders as an
            // empty cell.
            items(items.itemCount, key = items.itemKey { it.stableId }) { index ->
                val item = items[index] ?: return@items
                val presentation = vm.presentationFor(item)
                // The when has no else, so DigitalHumanListItem must be exhaustive and a new kind
                // will not compile until handled here. The three runtime kinds compare person ids
                // with a Runtime selection. Public compares spuId and FavoriteSku compares skuId
                // against a Public selection.
                val selected = when (item) {
                    is DigitalHumanListItem.Runtime -> (selection as? DigitalHumanSelection.Runtime)?.personId == item.pojo.id
                    is DigitalHumanListItem.EditorFavorite -> (selection as? DigitalHumanSelection.Runtime)?.personId == item.value.personId
                    is DigitalHumanListItem.EditorAggregate -> (selection as? DigitalHumanSelection.Runtime)?.personId == item.defaultPersonId
                    is DigitalHumanListItem.Public -> (selection as? DigitalHumanSelection.Public)?.value?.spuId == item.spuId
                    is DigitalHumanListItem.FavoriteSku -> (selection as? DigitalHumanSelection.Public)?.value?.skuId == item.skuId
                }
                val shape = RoundedCornerShape(8.dp)
                Column {
                    // Clipping comes before the background, border and click, so all of them
                    // follow the 8dp rounded corners. The 2dp orange border is added only for the
                    // selected cell.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(3f / 4f)
                            .clip(shape)
                            .background(Color.White.copy(alpha = 0.06f))
                            .then(if (selected) Modifier.border(2.dp, Color(0xFFFF7752), shape) else Modifier)
                            .clickable { vm.onItemClick(item) },
                    ) {
                        LazyImage(model = presentation.previewUrl, modifier = Modifier.fillMaxSize())
                        // Runtime items get no heart. For the others, the heart's own clickable
                        // sits inside the card, so a tap on it toggles the favorite instead of
                        // staging the item.
                        if (item !is DigitalHumanListItem.Runtime) {
                            Text(
                                text = if (presentation.favoriteState == true) "♥" else "♡",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .clickable { vm.toggleFavorite(item, presentation) }
                                    .padding(6.dp),
                                color = if (presentation.favoriteState == true) Color(0xFFFF7752) else Color.White,
                                fontSize = 14.sp,
                            )
                        }
                        // The looks chip shows only for a Public item with at least 2 variants,
                        // and never on the FAVORITE tab.
                        if (item is DigitalHumanListItem.Public && presentation.variantCount > 1 && tab != MediaTab.FAVORITE) {
                            Text(
                                text = "${presentation.variantCount}个造型",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .clickable { vm.openVariantPicker(item, presentation) }
                                    .background(Color.Black.copy(alpha = 0.55f))
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                color = Color.White,
                                fontSize = 10.sp,
                            )
                        }
                    }
                    // The name sits below the image area, turns orange when selected and is cut to
                    // one line with an ellipsis.
                    Text(
                        text = presentation.name,
                        modifier = Modifier.padding(top = 4.dp),
                        color = if (selected) Color(0xFFFF7752) else Color.White,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
