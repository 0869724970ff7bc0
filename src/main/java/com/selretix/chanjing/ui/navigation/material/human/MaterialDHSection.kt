/*
 * Shows the digital-human part of the material screen: a row of four fixed tab labels with a
 * filter icon, a horizontal pager with one paging grid per tab, and a tag-filter overlay drawn on
 * top. State comes from the activity-scoped DigitalHumanRp view model, whose tag and filter-tag
 * flows are collected here. The selected filter tags are passed into each page, where they key the
 * paging flow, so a new selection builds new lists. A single MutableState for the panel's open
 * flag is shared by the icon, the overlay and the empty-result reset button. Each page picks a
 * loading, error, empty or grid view from its paging load states, and grid cells are drawn by
 * MaterialDHListItem.
 */
package com.selretix.chanjing.ui.navigation.material.human

import coil3.request.CachePolicy
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanPagingSurface
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.material.MaterialTagFilterOverlay
import com.selretix.chanjing.ui.navigation.material.TabNameItem
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.theme.accentOrange_FF7752
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * 「素材管理 → 数字人」分区：Tab 切换、筛选面板与分页网格。
 */
@Composable
fun MaterialDHSection() {
    val scope = rememberCoroutineScope()
    // The host activity must be a FragmentActivity; the cast throws otherwise.
    val activity = LocalActivity.current as FragmentActivity
    val nav = localNavController.current
    // Scoping the view model to the activity keeps its filter selection alive while this section
    // leaves and re-enters composition.
    val viewModel = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = activity)
    val tabs by viewModel.visibleTabs.collectAsStateWithLifecycle()
    val parentTags by viewModel.filterParentTags.collectAsStateWithLifecycle()
    val topTags by viewModel.filterTags.collectAsStateWithLifecycle()
    // 固定展示的 tab 列表，随 visibleTabs 变化重建。
    val coreTabs = remember(tabs) {
        listOf(MediaTab.RECOMMEND, MediaTab.HOT, MediaTab.NEWEST, MediaTab.FAVORITE)
    }
    val filterTags by viewModel.materialFilterTags.collectAsStateWithLifecycle()
    // The page count is read from coreTabs, so index order maps page to tab: 0 is RECOMMEND, 1
    // HOT, 2 NEWEST and 3 FAVORITE.
    val pager = rememberPagerState(pageCount = { coreTabs.size })
    // This one flag is written by the filter icon, by the overlay's two callbacks and by the reset
    // button on an empty filtered page.
    val filterPanelOpen = remember { mutableStateOf(false) }

    LifecycleStartEffect(Unit) { onStopOrDispose { } }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // A label is highlighted from currentPage, which follows the animated scroll
                    // as it passes, while the filter icon reads settledPage and only changes once
                    // the scroll ends.
                    coreTabs.forEachIndexed { index, tab ->
                        TabNameItem(
                            tab.label,
                            pager.currentPage == index,
                            index,
                            coreTabs.size,
                            { scope.launch { pager.animateScrollToPage(index) } },
                        )
                    }
                }
                // The weighted spacer takes the free width, pushing the filter icon to the right
                // end of the row.
                Spacer(Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // 按 settledPage 取当前 tab，判断是否支持筛选。
                    val currentTab = coreTabs.getOrNull(pager.settledPage)
                    // The null-safe comparison treats an out-of-range settled page as not
                    // filterable.
                    val canFilter = currentTab?.supportsFilter == true
                    // 不可筛选时置灰；有生效的筛选条件时为橙色，否则为白色。
                    val filterTint = when {
                        !canFilter -> Color(0xFF4A4A4A)
                        filterTags.isNotEmpty() -> accentOrange_FF7752
                        else -> Color.White
                    }
                    // The icon stays clickable even when disabled; the check inside the click
                    // handler ignores taps when the current tab cannot filter.
                    Icon(
                        painter = painterResource(R.mipmap.ic_filter_caliber),
                        contentDescription = "筛选",
                        modifier = Modifier
                            .size(22.dp)
                            .throttleClickable(onClick = {
                                if (canFilter) {
                                    filterPanelOpen.value = true
                                }
                            }),
                        tint = filterTint,
                    )
                    Spacer(Modifier.width(14.dp))
                }
            }

            // User swiping is off, so pages change only through tab taps or the favorites
            // empty-state button; keying each page by its tab ties remembered page state to that
            // tab.
            HorizontalPager(
                state = pager,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
                key = { coreTabs[it] },
            ) {
                // Each page receives the current filter set and the shared panel flag, so a filter
                // change recomposes the visible page with a new paging flow.
                renderPagerPage(
                    coreTabs,
                    pager,
                    scope,
                    viewModel,
                    nav,
                    activity,
                    filterTags,
                    filterPanelOpen,
                    this,
                    it,
                )
            }
        }

        // The overlay is placed after the Column inside the Box, so it draws above the tabs and
        // pager. Applying a selection stores it in the view model and closes the panel, and the
        // new set comes back through materialFilterTags.
        MaterialTagFilterOverlay(
            show = filterPanelOpen.value,
            parentTags = parentTags,
            mediaTags = topTags,
            selectedTags = filterTags,
            onSelectionChange = { tags ->
                viewModel.updateMaterialFilterTags(tags)
                filterPanelOpen.value = false
            },
            onDismiss = { filterPanelOpen.value = false },
        )
    }
}

/**
 * Renders one pager page: it builds a paging flow for the page's tab and filter set, then chooses
 * between a spinner, an error view, one of three empty views, or a two-column grid.
 */
@Composable
private fun renderPagerPage(
    coreTabs: List<MediaTab>,
    pager: PagerState,
    scope: CoroutineScope,
    viewModel: DigitalHumanRp,
    nav: Navigator,
    activity: FragmentActivity,
    filterTags: Set<String>,
    filterPanelOpen: MutableState<Boolean>,
    horizontalPagerScope: PagerScope,
    page: Int,
) {
    val tab = coreTabs[page]
    // The flow is rebuilt only when the tab or the filter set changes; Set equality means a new
    // set with the same tags reuses the existing flow.
    val flow = remember(tab, filterTags) {
        viewModel.pagingFlow(
            tab,
            filterTags,
            DigitalHumanRequestScene.DEFAULT,
            DigitalHumanPagingSurface.MATERIAL,
            false,
        )
    }
    val lazyPaging = flow.collectAsLazyPagingItems()
    if (tab == MediaTab.FAVORITE) {
        // Keying on lazyPaging restarts the collector when the flow is rebuilt. snapshotFlow emits
        // the current settled page first, so a page that is already settled on favorites refreshes
        // at once, and each later return to favorites refreshes again.
        LaunchedEffect(lazyPaging, pager, coreTabs) {
            // 收藏页停留时刷新收藏列表
            snapshotFlow { pager.settledPage }.collect { settled ->
                if (coreTabs.getOrNull(settled) == MediaTab.FAVORITE) {
                    lazyPaging.refresh()
                }
            }
        }
    }
    val refresh = lazyPaging.loadState.refresh
    // A mediator refresh error wins; when there is no mediator or it has no error, the source's
    // refresh error is used.
    val refreshError = lazyPaging.loadState.mediator?.refresh as? LoadState.Error
        ?: lazyPaging.loadState.source.refresh as? LoadState.Error
    val append = lazyPaging.loadState.append
    val appendError = lazyPaging.loadState.mediator?.append as? LoadState.Error
        ?: lazyPaging.loadState.source.append as? LoadState.Error
    // Item count decides between the grid and the full-page states, regardless of what is
    // currently loading.
    val hasItems = lazyPaging.itemCount > 0

    // The branches are checked in order. Once any items exist, loading or errors never replace the
    // grid. For example, 0 items with a refresh error shows the error view, while 5 items with the
    // same error shows the grid with a retry row at the top.
    when {
        !hasItems && refresh is LoadState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White.copy(.6f),
                    strokeWidth = 2.dp,
                )
            }
        }

        // A null or blank error message falls back to the generic failure text, and the button
        // retries the failed load.
        !hasItems && refreshError != null -> {
            EmptyListWithTitleUI(
                text = refreshError.error.message
                    ?.takeIf { it.isNotBlank() }
                    ?: "数字人加载失败",
                actionText = "重新加载",
                onClick = lazyPaging::retry,
            )
        }

        // This empty-favorites branch must come before the generic empty branch; its button
        // scrolls back to page 0, the RECOMMEND tab.
        !hasItems && refresh is LoadState.NotLoading && tab == MediaTab.FAVORITE -> {
            EmptyListWithTitleUI(
                "暂无收藏内容～",
                "去收藏",
                onClick = { scope.launch { pager.animateScrollToPage(0) } },
            )
        }

        // With active filters, the reset clears the stored tag set, which rebuilds this page's
        // flow with no tags and also closes the panel flag.
        !hasItems && refresh is LoadState.NotLoading -> {
            if (filterTags.isNotEmpty()) {
                EmptyListWithTitleUI(
                    text = "暂无筛选结果",
                    actionText = "重置筛选项",
                    onClick = {
                        viewModel.updateMaterialFilterTags(emptySet())
                        filterPanelOpen.value = false
                    },
                )
            } else {
                EmptyListWithTitleUI("暂无数字人")
            }
        }

        else -> {
            // Two fixed columns; the grid's scroll state is remembered inside this page's
            // composition.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 4.dp, top = 12.dp, end = 4.dp, bottom = 0.dp),
                state = rememberLazyGridState(),
            ) {
                if (refreshError != null) {
                    // maxLineSpan makes the retry row span both columns above the items.
                    item(span = { GridItemSpan(maxLineSpan) }) { renderRefreshRetry(lazyPaging, this) }
                }
                // Cells are created by index; items that have not loaded yet come back as null and
                // render nothing.
                items(lazyPaging.itemCount) { renderGridItem(lazyPaging, nav, viewModel, activity, this, it) }
                if (appendError != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) { renderLoadMoreRetry(lazyPaging, this) }
                }
            }
        }
    }
}

/**
 * Chooses a card for one grid index. Only Public and FavoriteSku items produce a card; every other
 * kind and null placeholders leave the cell empty.
 */
@Composable
private fun renderGridItem(
    lazyPaging: LazyPagingItems<DigitalHumanListItem>,
    nav: Navigator,
    viewModel: DigitalHumanRp,
    activity: FragmentActivity,
    lazyGridItemScope: LazyGridItemScope,
    idx: Int,
) {
    // Reading the item by index through LazyPagingItems also tells Paging which index was
    // accessed, which is what triggers loading further pages near the end.
    when (val item = lazyPaging[idx]) {
        is DigitalHumanListItem.Public -> {
            lazyGridItemScope.MaterialDHListItem(
                name = item.name,
                previewUrl = item.previewUrl.orEmpty(),
                grade = item.value.spu.grade,
                isFavorite = item.favoriteState,
                variantCount = item.presentation.variantCount,
                onClick = { viewModel.openDetail(nav, item) },
                onFavToggle = { viewModel.toggleFavorite(activity, item) },
            )
        }

        is DigitalHumanListItem.FavoriteSku -> {
            // Favorite SKU entries carry no grade or variant count here, so passing 0 hides both
            // the member badge and the variant label.
            lazyGridItemScope.MaterialDHListItem(
                name = item.name,
                previewUrl = item.previewUrl.orEmpty(),
                grade = 0,
                isFavorite = item.favoriteState,
                variantCount = 0,
                onClick = { viewModel.openDetail(nav, item) },
                onFavToggle = { viewModel.toggleFavorite(activity, item) },
            )
        }

        is DigitalHumanListItem.EditorAggregate -> {
            Unit
        }

        is DigitalHumanListItem.EditorFavorite -> Unit

        is DigitalHumanListItem.Runtime -> Unit

        null -> Unit
    }
}

/**
 * Both retry rows call the same retry on the paging items, which re-runs whichever load has
 * failed.
 */
@Composable
private fun renderRefreshRetry(lazyPaging: LazyPagingItems<DigitalHumanListItem>, lazyGridItemScope: LazyGridItemScope) {
    MaterialDHPagingRetry("刷新失败，点击重试", lazyPaging::retry)
}

@Composable
private fun renderLoadMoreRetry(lazyPaging: LazyPagingItems<DigitalHumanListItem>, lazyGridItemScope: LazyGridItemScope) {
    MaterialDHPagingRetry("加载更多失败，点击重试", lazyPaging::retry)
}

/**
 * Draws one grid card: a cropped preview image with an optional member badge at top left, a
 * favorite toggle at top right and a variant count at the image's bottom right, with the name
 * below. It is an extension on LazyGridItemScope so that animateItem can animate insertions,
 * removals and moves.
 */
@Composable
internal fun LazyGridItemScope.MaterialDHListItem(
    name: String,
    previewUrl: String,
    grade: Int,
    isFavorite: Boolean?,
    variantCount: Int,
    onClick: () -> Unit,
    onFavToggle: () -> Unit,
) {
    // The whole card opens the detail view, while taps inside the favorite box go to that box's
    // own click handler instead.
    Column(
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp)
            .fillMaxWidth()
            .animateItem()
            .throttleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF)),
        ) {
            val (imageRef, badgeRef, favRef, variantRef) = createRefs()
            LazyImage(
                previewUrl,
                modifier = Modifier
                    .aspectRatio(ratio = 0.75862366f)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                scale = ContentScale.Crop,
                alignment = Alignment3div4,
                // Memory and disk caches are read before the network.
                requestBuilder = { memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED) },
            )

            Row(
                modifier = Modifier
                    .constrainAs(badgeRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Only a grade of exactly 1 shows the member badge; any other value leaves the
                // badge row empty.
                if (grade == 1) {
                    Box(
                        modifier = Modifier
                            .width(28.dp)
                            .height(16.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0x80434343)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "会员",
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.5.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 15.sp,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0x80434343))
                    .throttleClickable(onClick = onFavToggle)
                    .constrainAs(favRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(
                        if (isFavorite == true) R.mipmap.person_favorite_on else R.mipmap.person_favorite_off,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(14.dp)
                        .height(14.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }

            // The label appears only for two or more variants, and it is anchored to the image's
            // corner rather than the card's, so it stays on the picture.
            if (variantCount > 1) {
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .padding(horizontal = 7.dp)
                        .constrainAs(variantRef) {
                            bottom.linkTo(imageRef.bottom)
                            end.linkTo(imageRef.end)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "${variantCount}个造型",
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The name is kept to one line and ends with an ellipsis when it is too long.
        Text(
            name,
            modifier = Modifier.padding(start = 6.dp),
            color = textSecondary_75787E,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws a full-width 44 dp row with centered retry text; only the text itself responds to taps,
 * throttled.
 */
@Composable
private fun MaterialDHPagingRetry(retryText: String, onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            retryText,
            modifier = Modifier.throttleClickable(onClick = onRetry),
            color = textSecondary_75787E,
            fontSize = 12.sp,
        )
    }
}
