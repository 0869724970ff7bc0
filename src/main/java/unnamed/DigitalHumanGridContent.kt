/*
 * Builds the cells of a lazy grid for choosing digital humans, as a function object that is
 * applied to a LazyGridScope. invoke adds sections in a fixed order: a create card on the MY tab,
 * a full-width recent-load error, the recent result, a full-width refresh error, twelve skeleton
 * cells, one cell per paged item, and finally a full-width append error. The recent and paged
 * cells are drawn by helper item functions that share the paging list, the selection data and one
 * selection state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanSelection
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.dialog.dh.SelectedEditorAggregateCardBinding
import com.selretix.chanjing.ui.navigation.dialog.dh.SelectedPublicDigitalHuman
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanCustomizationCard
import com.selretix.chanjing.ui.navigation.dialog.dh.digitalHumanGridItem
import com.selretix.chanjing.ui.navigation.dialog.dh.loadMoreRetryItem
import com.selretix.chanjing.ui.navigation.dialog.dh.recentItem
import com.selretix.chanjing.ui.navigation.dialog.dh.refreshRetryItem
import com.selretix.chanjing.ui.navigation.dialog.dh.retryItem

/**
 * The star-typed constructor values are cast without checks in invoke, so callers must pass a
 * MutableState<Boolean>, a State<Boolean> and a List<DigitalHumanListItem>.
 */
class DigitalHumanGridContent(
    private val tab: MediaTab,
    private val onCreateClick: (() -> Unit)?,
    private val errorMessage: String?,
    private val recentResult: DigitalHumanDialogResult?,
    private val refreshError: LoadState.Error?,
    private val showPlaceholders: Boolean,
    private val pagingItems: LazyPagingItems<DigitalHumanListItem>,
    private val appendError: LoadState.Error?,
    private val onRetry: (() -> Unit)?,
    private val editorAggregate: DigitalHumanListItem.EditorAggregate?,
    private val selectedPublicHuman: SelectedPublicDigitalHuman?,
    private val recentSelection: DigitalHumanSelection?,
    private val multiSelect: Boolean,
    private val rp: DigitalHumanRp,
    private val selectionState: MutableState<*>,
    private val cardBinding: SelectedEditorAggregateCardBinding?,
    private val humanList: List<*>,
    private val currentSelection: DigitalHumanSelection?,
    private val enabled: Boolean,
    private val publicSelection: PublicSelection?,
    private val expanded: Boolean,
    private val uiState: State<*>
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        // The create card needs both the MY tab and a handler; smart-casting onCreateClick to
        // non-null works because it is a private val.
        if (tab == MediaTab.MY && onCreateClick != null) {
            scope.item(key = "create-digital-human", contentType = "create") {
                DigitalHumanCustomizationCard(onClick = onCreateClick)
            }
        }
        errorMessage?.let { message ->
            scope.item(key = "recent-error", span = { GridItemSpan(maxLineSpan) }) {
                // When onRetry is null, an empty lambda is passed, so the retry action does
                // nothing.
                retryItem(message, onRetry ?: {}, this)
            }
        }
        recentResult?.let { item ->
            scope.item(
                key = "recent:${item.pojo.id}",
                contentType = "dh"
            ) {
                recentItem(
                    item, editorAggregate, selectedPublicHuman, recentSelection, multiSelect, rp, pagingItems,
                    selectionState as MutableState<Boolean>, this
                )
            }
        }
        refreshError?.let {
            scope.item(key = "refresh-error", span = { GridItemSpan(maxLineSpan) }) {
                // refreshError only decides whether this row is shown; the retry itself goes
                // through pagingItems.
                refreshRetryItem(pagingItems, this)
            }
        }
        if (showPlaceholders) {
            // The skeleton keys run from placeholder-0 to placeholder-11 and do not depend on
            // paging, so they stay steady while data loads.
            scope.items(
                count = 12,
                key = { index -> "placeholder-$index" },
                contentType = { "placeholder" },
                itemContent = { DigitalHumanPlaceholder(isGrid = true) }
            )
        }
        scope.items(
            count = pagingItems.itemCount,
            key = { index -> pagingItems.peek(index)?.stableId ?: index },
            contentType = { "dh" }
        ) { index ->
            digitalHumanGridItem(
                pagingItems, selectedPublicHuman, cardBinding, humanList as List<DigitalHumanListItem>,
                currentSelection, enabled, onCreateClick, multiSelect, tab, publicSelection, recentSelection, rp,
                expanded, uiState as State<Boolean>, selectionState as MutableState<Boolean>, this, index
            )
        }
        // Added after every paged cell, so a load-more failure always shows as the grid's last
        // full-width row.
        appendError?.let {
            scope.item(key = "append-error", span = { GridItemSpan(maxLineSpan) }) {
                loadMoreRetryItem(pagingItems, this)
            }
        }
    }
}

/** A loading skeleton cell: a rounded translucent block in the grid's 3:4 card shape. */
@Composable
private fun DigitalHumanPlaceholder(isGrid: Boolean) {
    // An aspect ratio of 0.75 is width over height, so a 120dp-wide grid cell is 160dp tall;
    // outside a grid the cell is square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (isGrid) 0.75f else 1f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x14FFFFFF))
    )
}
