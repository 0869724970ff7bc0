/*
 * Shows a team's editor templates as a paged two-column grid inside a pull-to-refresh container,
 * and navigates to a detail destination when a card is tapped. TeamEditorTemplateScreen collects
 * the paging flow from rp, picks refresh and append errors out of the load states, and chooses
 * between an error view, an empty view and the grid. Pull-to-refresh is enabled only while the
 * activity-scoped MineCenterViewModel reports its top area fully shown. Each card wraps its cover
 * in sharedBounds keyed by the template id, reading both the shared transition scope and the nav
 * animated content scope from composition locals.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainer
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.theme.Background_080C14

import org.koin.compose.viewmodel.koinViewModel

/**
 * 编辑器模板 Tab：两列网格，支持下拉刷新、加载失败重试与空状态。
 *
 * Shared element 的 key 为 `team-editor-template:` 加上 `item.ref.templateId`。
 */
@Composable
fun TeamEditorTemplateScreen(rp: TeamTemplateRp) {
    // Used only inside card click handlers to navigate to the template detail.
    val navController = localNavController.current
    // 读取 MineCenterViewModel 的顶部区域展示状态，供下拉刷新容器使用。
    val teamTemplateViewModel =
        koinViewModel<MineCenterViewModel>(viewModelStoreOwner = LocalActivity.current as FragmentActivity)
    // Only topAreaCompleteShow is read from this state; the view model is scoped to the hosting
    // activity, so the hosting activity must be a FragmentActivity or the cast fails.
    val state by teamTemplateViewModel.state.collectAsStateWithLifecycle()
    val items = rp.editorPaging.collectAsLazyPagingItems()
    val refreshState = items.loadState.refresh
    // Errors are looked up in order: mediator, then source, then the combined state. For example,
    // a failed source refresh is still found when the mediator refresh is not an error.
    val refreshError = items.loadState.mediator?.refresh as? LoadState.Error
        ?: items.loadState.source.refresh as? LoadState.Error
        ?: refreshState as? LoadState.Error
    // Same precedence as refreshError, applied to the append (next page) state.
    val appendError = items.loadState.mediator?.append as? LoadState.Error
        ?: items.loadState.source.append as? LoadState.Error
        ?: items.loadState.append as? LoadState.Error
    PullToRefreshContainer(
        isRefreshing = refreshState is LoadState.Loading,
        onRefresh = remember(items) { items::refresh },
        color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.6f),
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14),
        pullRefreshEnabled = state.topAreaCompleteShow,
    ) {
        when {
            // The full-screen error appears only when nothing is loaded; with items already
            // cached, a refresh failure is shown as a retry row above the grid instead.
            items.itemCount == 0 && refreshError != null -> TeamTemplateLoadError(
                message = refreshError.error.message ?: "加载失败",
                onRetry = items::retry,
            )

            // Requiring "not loading" keeps the empty view from flashing during the first load;
            // while loading with zero items the grid branch is taken and the refresh indicator
            // shows.
            items.itemCount == 0 && refreshState !is LoadState.Loading -> TeamTemplateEmpty()
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 8.dp, end = 14.dp, top = 12.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A refresh error with items still present is shown as a full-width retry row
                // spanning both columns at the top of the grid.
                if (refreshError != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        TeamTemplateAppendError(items::retry)
                    }
                }
                // Keys must be unique among loaded items, so each templateId may appear only once.
                // items[index] returns null for placeholders, and for those nothing is drawn in
                // that cell.
                items(count = items.itemCount, key = items.itemKey { it.ref.templateId }) { index ->
                    items[index]?.let { item ->
                        TeamEditorTemplateCard(item) {
                            // The id passed here is the same templateId used in the card's shared
                            // element key.
                            navController.navigate(TeamEditorTemplateDetail(item.ref.templateId))
                        }
                    }
                }
                // A failed page load adds a full-width retry row after the last loaded item; retry
                // re-runs the failed load.
                if (appendError != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        TeamTemplateAppendError(items::retry)
                    }
                }
            }
        }
    }
}

/**
 * 团队编辑器模板卡片：封面优先取编辑器模板的预览图与名称，为空时回退到引用信息。
 */
@Composable
private fun TeamEditorTemplateCard(
    item: TeamEditorTemplateItem,
    onClick: () -> Unit,
) {
    val ref = item.ref
    val editorTpl = item.editorTpl
    // takeIf rejects blank strings as well as null, so a preview of spaces also falls back to
    // ref.previewImg; if editorTpl is null both cover and name come from ref.
    val cover = (editorTpl?.previewImg?.takeIf { it.isNotBlank() } ?: ref.previewImg)
    val name = editorTpl?.name?.takeIf { it.isNotBlank() } ?: ref.name

    val sharedTransitionScope = localSharedTransitionScope.current
    // The key string must match on both ends of the transition for the cover bounds to animate
    // between them.
    val sharedContentState = with(sharedTransitionScope) {
        rememberSharedContentState(key = "team-editor-template:${ref.templateId}")
    }

    // 封面区域参与共享元素过渡
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .throttleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        with(sharedTransitionScope) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.742268f)
                    .sharedBounds(
                        sharedContentState = sharedContentState,
                        animatedVisibilityScope = LocalNavAnimatedContentScope.current,
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF20232A)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Crop fills the whole box and cuts off overflow; the alignment decides which part
                // of the image stays visible.
                LazyImage(
                    model = cover,
                    contentDescription = name,
                    scale = ContentScale.Crop,
                    alignment = Alignment3div4,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The name is kept to one unwrapped line and ends in an ellipsis when it is too long for
        // the card width.
        Text(
            text = name,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 18.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp),
        )
    }
}
