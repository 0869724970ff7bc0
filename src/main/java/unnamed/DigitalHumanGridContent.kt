package unnamed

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
import com.selretix.chanjing.ui.navigation.dialog.dh.showPagingGridItem

/**
 * Being a LazyGridScope function, an instance can be passed directly as grid content.
 */
class DigitalHumanGridContent(
    private val tab: MediaTab,
    private val onCreateClick: (() -> Unit)?,
    private val errorMessage: String?,
    private val recentResult: DigitalHumanDialogResult?,
    private val refreshError: LoadState.Error?,
    private val showPlaceholders: Boolean,
    private val pagingItems: LazyPagingItems<*>,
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
    /**
     * Items appear in the grid in the order they are added here: create card, recent error, recent
     * card, refresh error, placeholders, paged items, append error.
     */
    override fun invoke(scope: LazyGridScope) {
        if (tab == MediaTab.MY && onCreateClick != null) {
            scope.item(key = "create-digital-human", contentType = "create") {
                CreateDigitalHumanCard(onClick = onCreateClick)
            }
        }
        errorMessage?.let { message ->
            scope.item(key = "recent-error", span = { GridItemSpan(maxLineSpan) }) {
                SectionMessage(message = message, onRetry = onRetry)
            }
        }
        // The "recent:" prefix keeps this key distinct from the same human's id key in the paged
        // items below, since duplicate keys in one lazy grid throw.
        recentResult?.let { item ->
            scope.item(
                key = "recent:${item.pojo.id}",
                contentType = "dh"
            ) {
                DigitalHumanCard(
                    item = item,
                    editorAggregate = editorAggregate,
                    selectedPublicHuman = selectedPublicHuman,
                    recentSelection = recentSelection,
                    isMultiSelect = multiSelect,
                    rp = rp,
                    pagingItems = pagingItems,
                    selectionState = selectionState,
                )
            }
        }
        refreshError?.let {
            scope.item(key = "refresh-error", span = { GridItemSpan(maxLineSpan) }) {
                ErrorFooter(pagingItems = pagingItems)
            }
        }
        // Twelve fixed skeleton cells, keyed "placeholder-0" to "placeholder-11" so they never
        // reuse a paged item's key.
        if (showPlaceholders) {
            scope.items(
                count = 12,
                key = { index -> "placeholder-$index" },
                contentType = { "placeholder" },
                itemContent = { DigitalHumanPlaceholder(isGrid = true) }
            )
        }
        // peek reads an item without triggering a page load, so computing keys never fetches data.
        // A slot not yet loaded gets its index as key instead of an id.
        scope.items(
            count = pagingItems.itemCount,
            key = { index -> pagingItems.peek(index)?.let { it.pojo.id } ?: index },
            contentType = { "dh" }
        ) { index ->
            showPagingGridItem(
                pagingItems = pagingItems,
                selectedPublicHuman = selectedPublicHuman,
                cardBinding = cardBinding,
                humanList = humanList,
                currentSelection = currentSelection,
                enabled = enabled,
                onCreateClick = onCreateClick,
                multiSelect = multiSelect,
                tab = tab,
                publicSelection = publicSelection,
                recentSelection = recentSelection,
                rp = rp,
                expanded = expanded,
                uiState = uiState,
                selectionState = selectionState,
                index = index
            )
        }
        // Added after the paged items so a failed page load shows at the end of the list, spanning
        // the full row.
        appendError?.let {
            scope.item(key = "append-error", span = { GridItemSpan(maxLineSpan) }) {
                ErrorFooter(pagingItems = pagingItems)
            }
        }
    }
}
