/*
 * Renders one page of a tabbed digital human dialog pager from a paging flow and picks what the
 * page body shows. DigitalHumanDialogPage derives state for the tab at the page index. It
 * remembers the grid position, builds and collects the paging flow, starts refreshes and reduces
 * the Paging load states to flags such as hasContent, effectiveError, showLoadingPlaceholder and
 * the empty variants. It hands those flags to DigitalHumanDialogPageContent inside a
 * pull-to-refresh container. That function tests them in a fixed order, and the first match
 * decides between a spinner, an error or empty message, and the three-column grid.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertHeaderItem
import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainer
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import unnamed.DigitalHumanDialogAction2
import unnamed.DigitalHumanGridContent
import unnamed.DigitalHumanLambda
import unnamed.RefreshIfNeeded

/**
 * Holds the dialog's page composables; all three are private, so only code inside this object
 * calls them.
 */
object DigitalHumanDialogKt {

// ============================================================================================
// Dialog content
// ============================================================================================

/** One page of the dialog pager: the paged digital human list of the tab at [page]. */
@Composable
private fun PagerScope.DigitalHumanDialogPage(
    tabs: List<MediaTab>,
    filterEnabled: Boolean,
    result: DigitalHumanDialogResult?,
    scene: DigitalHumanRequestScene,
    showImmersiveAction: Boolean,
    editorAggregate: DigitalHumanListItem.EditorAggregate?,
    autoRefresh: Boolean,
    compact: Boolean,
    selectedFilters: State<Set<String>>,
    rp: DigitalHumanRp,
    pagerState: PagerState,
    refreshSignal: State<*>,
    headerTitle: String?,
    onCustomize: (() -> Unit)?,
    scope: CoroutineScope,
    favoriteTargetPage: Int,
    onAddClick: (() -> Unit)?,
    selectedPublicHuman: SelectedPublicDigitalHuman?,
    selection: DigitalHumanSelection,
    selectedItems: List<*>,
    binding: SelectedEditorAggregateCardBinding?,
    publicSelection: PublicSelection,
    editorSelection: DigitalHumanSelection,
    selectionState: State<*>,
    previewState: MutableState<*>,
    page: Int
) {
    // Throws if page is outside tabs, so the pager's page count must match tabs.size.
    val tab = tabs[page]
    // Filtering counts only when it is enabled for the dialog and the tab supports it; every
    // placeholder, spinner and append-error rule below depends on this flag.
    val filterable = filterEnabled && tab.supportsFilter
    // The grid position is kept per tab and, for filterable tabs, per filter set
    val gridState = rememberSaveable(
        tab.name,
        if (!filterable) null else selectedFilters.value,
        saver = LazyGridState.Saver
    ) { LazyGridState() }
    // The chosen result is pinned only on its own tab while no filter is applied
    val pinnedResult =
        if (result != null && result.sourceTab == tab && selectedFilters.value.isEmpty()) result else null
    // The flow is rebuilt whenever any key changes, which restarts paging; for example, adding a
    // filter yields a fresh flow and a fresh LazyPagingItems.
    val itemsFlow = remember(
        tab,
        selectedFilters.value,
        scene,
        showImmersiveAction,
        pinnedResult,
        editorAggregate
    ) {
        rp.pagingFlow(tab, selectedFilters.value, scene, DigitalHumanPagingSurface.DIALOG, showImmersiveAction)
            .map { pagingData ->
                if (pinnedResult == null && editorAggregate != null) {
                    // The editor aggregate is prepended as the first grid item only when no result
                    // is pinned, so the two never appear together.
                    pagingData.insertHeaderItem(item = editorAggregate)
                } else {
                    pagingData
                }
            }
    }
    val items = itemsFlow.collectAsLazyPagingItems()
    // Runs on first composition and again whenever the items, tab or filter set change, refreshing
    // each time only if autoRefresh is true.
    LaunchedEffect(items, autoRefresh, tab, selectedFilters.value) {
        if (autoRefresh) {
            items.refresh()
        }
    }
    LaunchedEffect(pagerState, tab, items) {
        // snapshotFlow emits the current value first; drop(1) discards it, so only later changes
        // of refreshSignal cause a refresh, not entering the page.
        snapshotFlow { refreshSignal.value }
            .drop(1)
            .collect { items.refresh() }
    }
    val loadState = items.loadState
    val refresh = loadState.refresh
    // Prefers a mediator refresh error and falls back to the source refresh error when the
    // mediator is absent or not in error.
    val refreshError = loadState.mediator?.refresh as? LoadState.Error
        ?: loadState.source.refresh as? LoadState.Error
    val appendError = loadState.mediator?.append as? LoadState.Error
        ?: loadState.source.append as? LoadState.Error
    // A page can have content with zero loaded items: a pinned result, a header title, or the MY
    // tab with a customization callback counts. For example, MY with onCustomize set is never
    // treated as empty.
    val hasContent = items.itemCount > 0 || pinnedResult != null || headerTitle != null ||
        (tab == MediaTab.MY && onCustomize != null)
    // Append errors only count on filterable tabs
    val effectiveError = refreshError ?: if (filterable) appendError else null
    // On a filterable tab with nothing to show and no error, any loading refresh or a mediator
    // append also counts as loading, so the placeholder covers the whole initial fetch.
    val anyLoading = filterable && !hasContent && effectiveError == null && (
        loadState.source.refresh is LoadState.Loading ||
            loadState.mediator?.refresh is LoadState.Loading ||
            loadState.mediator?.append is LoadState.Loading
        )
    val showLoadingPlaceholder = filterable && !hasContent && effectiveError == null &&
        (refresh is LoadState.Loading || anyLoading)
    // Empty needs refresh to be NotLoading. For example, zero items, no pin, no header, tab
    // FAVORITE and refresh NotLoading gives isEmpty and favoriteEmpty both true.
    val isEmpty = !hasContent && !showLoadingPlaceholder && refresh is LoadState.NotLoading
    // This holds only for filter-capable tabs that have at least one filter selected, so clearing
    // filters turns this into a plain empty state.
    val filterEmpty = tab.supportsFilter && selectedFilters.value.isNotEmpty() && isEmpty
    val favoriteEmpty = tab == MediaTab.FAVORITE && isEmpty
    val myEmpty = tab == MediaTab.MY && isEmpty
    val spacing = if (compact) 8.dp else 12.dp
    // The refresh callback is rebuilt only when hasContent or the items instance changes.
    val onRefresh = remember(hasContent, items) { RefreshIfNeeded(hasContent, items, 0) }
    // The first argument is true only while content exists and refresh is Loading; the last
    // argument is true when there is content or the loading placeholder.
    PullToRefreshContainer(
        hasContent && refresh is LoadState.Loading,
        onRefresh,
        Color.White.copy(alpha = 0.6f),
        Modifier.fillMaxSize(),
        hasContent || showLoadingPlaceholder
    ) {
        // All derived flags are passed down unchanged; the content function decides purely from
        // them.
        DigitalHumanDialogPageContent(
            hasContent = hasContent,
            refresh = refresh,
            filterable = filterable,
            effectiveError = effectiveError,
            items = items,
            filterEmpty = filterEmpty,
            rp = rp,
            favoriteEmpty = favoriteEmpty,
            scope = scope,
            pagerState = pagerState,
            favoriteTargetPage = favoriteTargetPage,
            myEmpty = myEmpty,
            onCustomize = onCustomize,
            isEmpty = isEmpty,
            tab = tab,
            filterEnabled = filterEnabled,
            showLoadingPlaceholder = showLoadingPlaceholder,
            spacing = spacing,
            gridState = gridState,
            headerTitle = headerTitle,
            onAddClick = onAddClick,
            pinnedResult = pinnedResult,
            editorAggregate = editorAggregate,
            selectedPublicHuman = selectedPublicHuman,
            selection = selection,
            refreshError = refreshError,
            selectedItems = selectedItems,
            binding = binding,
            publicSelection = publicSelection,
            editorSelection = editorSelection,
            showImmersiveAction = showImmersiveAction,
            compact = compact,
            selectionState = selectionState,
            appendError = appendError,
            previewState = previewState
        )
    }
}

/** Body of a page: a loading indicator, an empty or error state, or the digital human grid. */
@Composable
private fun BoxScope.DigitalHumanDialogPageContent(
    hasContent: Boolean,
    refresh: LoadState,
    filterable: Boolean,
    effectiveError: LoadState.Error?,
    items: LazyPagingItems<DigitalHumanListItem>,
    filterEmpty: Boolean,
    rp: DigitalHumanRp,
    favoriteEmpty: Boolean,
    scope: CoroutineScope,
    pagerState: PagerState,
    favoriteTargetPage: Int,
    myEmpty: Boolean,
    onCustomize: (() -> Unit)?,
    isEmpty: Boolean,
    tab: MediaTab,
    filterEnabled: Boolean,
    showLoadingPlaceholder: Boolean,
    spacing: Dp,
    gridState: LazyGridState,
    headerTitle: String?,
    onAddClick: (() -> Unit)?,
    pinnedResult: DigitalHumanDialogResult?,
    editorAggregate: DigitalHumanListItem.EditorAggregate?,
    selectedPublicHuman: SelectedPublicDigitalHuman?,
    selection: DigitalHumanSelection,
    refreshError: LoadState.Error?,
    selectedItems: List<*>,
    binding: SelectedEditorAggregateCardBinding?,
    publicSelection: PublicSelection,
    editorSelection: DigitalHumanSelection,
    showImmersiveAction: Boolean,
    compact: Boolean,
    selectionState: State<*>,
    appendError: LoadState.Error?,
    previewState: MutableState<*>
) {
    // Only non-filterable tabs get this centred spinner; filterable tabs show the placeholder grid
    // further down instead. Errors are checked next, before any empty state.
    if (!hasContent && refresh is LoadState.Loading && !filterable) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White.copy(alpha = 0.6f),
                strokeWidth = 2.dp
            )
        }
    } else if (!hasContent && effectiveError != null) {
        // Falls back to a fixed message when the error has no message or only whitespace; the
        // button retries by refreshing the same items.
        val message = effectiveError.error.message?.takeIf { it.isNotBlank() }
            ?: "\u6570\u5b57\u4eba\u52a0\u8f7d\u5931\u8d25"
        EmptyListWithTitleUI(
            message,
            "\u91cd\u65b0\u52a0\u8f7d",
            onClick = items::refresh
        )
    } else if (filterEmpty) {
        // The reset action is remembered per rp instance, so recompositions reuse the same object.
        val onResetFilters = remember(rp) { DigitalHumanDialogAction2(rp, 0) }
        EmptyListWithTitleUI(
            "\u6682\u65e0\u7b5b\u9009\u7ed3\u679c",
            "\u91cd\u7f6e\u7b5b\u9009\u9879",
            onClick = { onResetFilters() }
        )
    } else if (favoriteEmpty) {
        // Built from the scope, the pager state and favoriteTargetPage, and recreated only when
        // one of them changes.
        val onGoFavorite = remember(scope, pagerState, favoriteTargetPage) {
            ScrollToPageAction(scope, pagerState, favoriteTargetPage, 0)
        }
        EmptyListWithTitleUI(
            "\u6682\u65e0\u6536\u85cf\u5185\u5bb9\uff5e",
            "\u53bb\u6536\u85cf",
            onClick = onGoFavorite
        )
    } else if (myEmpty && onCustomize == null) {
        // This message on the MY tab has no button. With onCustomize set, hasContent is already
        // true, so no empty branch is reached.
        EmptyListWithTitleUI("\u6682\u65e0\u6211\u7684\u6570\u5b57\u4eba")
    } else if (isEmpty && (tab != MediaTab.MY || onCustomize == null)) {
        // The generic empty state offers a reload button only when filtering is enabled for the
        // dialog; otherwise it shows a title alone.
        if (filterEnabled) {
            EmptyListWithTitleUI(
                "\u6682\u65e0\u53ef\u7528\u5f62\u8c61",
                "\u91cd\u65b0\u52a0\u8f7d",
                onClick = items::refresh
            )
        } else {
            EmptyListWithTitleUI("\u6682\u65e0\u6570\u5b57\u4eba")
        }
    } else {
        // The placeholder semantics are attached only while the loading placeholder is showing;
        // the remembered object has no keys and lives as long as this branch.
        val gridModifier = Modifier.fillMaxSize().then(
            if (showLoadingPlaceholder) {
                val placeholderSemantics = remember { DigitalHumanLambda(7) }
                Modifier.semantics { placeholderSemantics(this) }
            } else {
                Modifier
            }
        )
        // The grid content is remembered against the inputs it reads, so the grid's item
        // definitions are rebuilt only when one of them changes.
        val gridContent = remember(
            tab, onCustomize, headerTitle, onAddClick, pinnedResult, editorAggregate, selectedPublicHuman,
            selection, filterable, rp, items, refreshError, showLoadingPlaceholder, selectedItems, binding,
            publicSelection, editorSelection, showImmersiveAction, compact, selectionState, appendError
        ) {
            DigitalHumanGridContent(
                tab, onCustomize, headerTitle, pinnedResult, refreshError, showLoadingPlaceholder, items,
                appendError, onAddClick, editorAggregate, selectedPublicHuman, selection, filterable, rp,
                previewState, binding, selectedItems, editorSelection, compact, publicSelection,
                showImmersiveAction, selectionState
            )
        }
        // Uses three fixed columns with 14 dp padding; the gap between cells is 8 dp in compact
        // mode and 12 dp otherwise.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = gridModifier,
            state = gridState,
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            // The placeholder grid is not scrollable while it is loading
            userScrollEnabled = !showLoadingPlaceholder,
            content = gridContent
        )
    }
}

/** Grid cell holding the customization entry card. */
@Composable
private fun LazyGridItemScope.CustomizationCardItem(onCustomize: () -> Unit) {
    // Delegates straight to DigitalHumanCustomizationCard; the grid item scope gives it a cell in
    // the grid.
    DigitalHumanCustomizationCard(onCustomize)
}

}
