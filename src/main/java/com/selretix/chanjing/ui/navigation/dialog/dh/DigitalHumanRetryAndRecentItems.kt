/*
 * Composables for the digital human picker dialog: paging retry cells, the recent card, two tab
 * strips and a filter icon. The retry cells wrap the LazyPagingItems retry or refresh calls in
 * DigitalHumanPagingRetry. The recent card turns a DigitalHumanDialogResult into a card
 * presentation; picking it goes to rp.onSelect, and its variant button calls
 * rp.openAggregateMembers and then sets the caller's MutableState flag to true. Both tab strips
 * read pagerState.currentPage for selection, and a tap launches a throttled animateScrollToPage in
 * the caller's scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A failed append keeps the items already loaded; the button re-attempts only the load that
 * failed.
 */
@Composable
internal fun loadMoreRetryItem(
    items: LazyPagingItems<*>,
    lazyScope: LazyGridItemScope
) {
    // Keyed on items, so the same bound reference is passed until the LazyPagingItems instance
    // changes, and DigitalHumanPagingRetry does not get a new lambda on every recomposition.
    val onRetry = remember(items) {
        items::retry
    }
    DigitalHumanPagingRetry(
        "加载更多失败，点击重试",
        onRetry
    )
}

/**
 * The caller chooses both the text and the action, so it can handle failures that are not part of
 * paging.
 */
@Composable
internal fun retryItem(
    text: String,
    onRetry: () -> Unit,
    lazyScope: LazyGridItemScope
) {
    DigitalHumanPagingRetry(text, onRetry)
}

@Composable
internal fun recentItem(
    result: DigitalHumanDialogResult,
    aggregate: DigitalHumanListItem.EditorAggregate?,
    currentPerson: SelectedPublicDigitalHuman?,
    selection: DigitalHumanSelection?,
    compact: Boolean,
    rp: DigitalHumanRp,
    items: LazyPagingItems<*>,
    state: MutableState<Boolean>,
    lazyScope: LazyGridItemScope
) {
    val person = result.pojo
    // The "recent:" prefix makes this card's stableId differ from the bare person id. Without an
    // aggregate, variantCount is 0, and spu and sku ids stay null when the result has no
    // publicSelection.
    val item = DigitalHumanCardPresentation(
        stableId = "recent:${person.id}",
        spuId = result.publicSelection?.spuId,
        displaySkuId = result.publicSelection?.skuId,
        displayPersonId = person.id,
        name = person.name,
        previewUrl = person.picUrl,
        variantCount = aggregate?.memberCount ?: 0,
        favoriteState = null,
    )
    // The recent card is the last used one; with an aggregate of several accounts its variant
    // button opens the account picker.
    DigitalHumanItemChip(
        scope = lazyScope,
        presentation = item,
        selected = currentPerson?.runtime?.id == person.id ||
            (selection as? DigitalHumanSelection.Runtime)?.personId == person.id,
        showLastUsed = true,
        onClick = remember(rp, result) {
            {
                rp.onSelect(result)
            }
        },
        // Only aggregates with more than one account open the account picker
        onVariantClick = if (aggregate != null && aggregate.memberCount > 1) {
            // state is not a key, so the remembered lambda keeps the MutableState it first
            // captured; callers must pass the same instance across recompositions.
            remember(items, rp, aggregate) {
                {
                    // As in the paged grid, rp opens the account picker for the aggregate and the
                    // shared flag is raised after.
                    rp.openAggregateMembers(items, aggregate)
                    state.value = true
                }
            }
        } else {
            null
        }
    )
}

/**
 * Unlike loadMoreRetryItem, this reloads the list from the start rather than re-attempting one
 * page.
 */
@Composable
internal fun refreshRetryItem(
    items: LazyPagingItems<*>,
    lazyScope: LazyGridItemScope
) {
    val onRetry = remember(items) {
        items::refresh
    }
    DigitalHumanPagingRetry(
        "刷新失败，点击重试",
        onRetry
    )
}

@Composable
private fun tabRow(
    tabs: List<MediaTab>,
    pagerState: PagerState,
    compact: Boolean,
    scope: CoroutineScope,
    scaffoldScope: BoxWithConstraintsScope
) {
    val scrollState = rememberScrollState()

    // widthIn(min = maxWidth) makes the row at least as wide as the scaffold even with few tabs.
    // When the tabs are wider than that, horizontalScroll lets the row scroll. selectableGroup
    // groups the tabs for accessibility.
    Row(
        modifier = Modifier
            .selectableGroup()
            .horizontalScroll(scrollState)
            .widthIn(min = scaffoldScope.maxWidth)
            .padding(horizontal = 4.dp),
        horizontalArrangement = OralTabArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == pagerState.currentPage
            // One requester per tab, remembered by the tab's ordinal, so each tab keeps its own
            // requester across recompositions.
            val tabRequester = remember(tab.ordinal) { BringIntoViewRequester() }
            // Reruns only when this tab's selection flips. When the pager settles on, say, page 3,
            // that tab is scrolled into view inside the horizontal scroll. Deselecting a tab does
            // nothing.
            LaunchedEffect(selected) {
                if (selected) {
                    tabRequester.bringIntoView()
                }
            }

            // The requester must sit on the same element as the tab so bringIntoView targets that
            // tab's bounds. animateScrollToPage suspends, so the click launches it in scope
            // instead of calling it directly.
            val itemModifier = Modifier
                .height(if (compact) 32.dp else 48.dp)
                .bringIntoViewRequester(tabRequester)
                .selectable(
                    selected = selected,
                    role = Role.Tab,
                    onClick = rememberThrottleClick(
                        onClick = remember(scope, pagerState, index) {
                            { scope.launch { pagerState.animateScrollToPage(index) } }
                        }
                    )
                )

            Box(
                modifier = itemModifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = when (tab) {
                        MediaTab.MY -> "我的形象"
                        MediaTab.TEAM -> "团队形象"
                        MediaTab.RECOMMEND -> "公共形象"
                        else -> tab.label
                    },
                    color = Color(if (selected) 0xFFF7F8FA else 0xFF75877E),
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        fontSize = 14.sp,
                        fontWeight = if (!selected) {
                            FontWeight.Normal
                        } else if (compact) {
                            FontWeight.Medium
                        } else {
                            FontWeight.SemiBold
                        },
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }
}

@Composable
private fun tabItems(
    tabs: List<MediaTab>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Same click path as tabRow, but with material3 Tab, no bring-into-view, and tabLabel, which
    // always shows tab.label.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = index == pagerState.currentPage,
            onClick = rememberThrottleClick(
                onClick = remember(scope, pagerState, index) {
                    { scope.launch { pagerState.animateScrollToPage(index) } }
                }
            ),
            selectedContentColor = Color(0xFFF7F8FA),
            unselectedContentColor = Color(0xFF75877E),
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 20.dp)
        ) {
            tabLabel(tab = tab, index = index, pagerState = pagerState)
        }
    }
}

@Composable
private fun tabLabel(
    tab: MediaTab,
    index: Int,
    pagerState: PagerState
) {
    // Reads pagerState.currentPage directly, so the label recomposes and only the current page's
    // tab turns SemiBold.
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = if (index == pagerState.currentPage) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Start
    )

    Text(
        text = tab.label,
        modifier = Modifier
            .wrapContentSize(),
        style = textStyle
    )
}

@Composable
private fun filterIcon(
    tint: Color
) {
    // The contentDescription lets accessibility services announce the icon. The caller picks the
    // tint, so one icon can show different states.
    Icon(
        painter = painterResource(R.drawable.lnb_filter_ico),
        contentDescription = "筛选",
        modifier = Modifier.size(22.dp),
        tint = tint
    )
}
