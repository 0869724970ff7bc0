/*
 * Shows the user's AIGC tasks as a three-column grid and pages them by hand rather than through a
 * Pager. The view model supplies the selected tab and the signed-in user. Each tab and user pair
 * gets its own remote mediator. The composable calls that mediator's load itself: REFRESH when the
 * pair first appears, and APPEND when the last cell is composed. The cells come from a separate
 * DAO flow keyed by the tab's feed key. The file-level opt-in covers calling the experimental
 * RemoteMediator API directly. httpMediaUrl picks an output's image or video address by its type.
 */
@file:JvmName("MineAigcAssetScreenKt")
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import org.koin.compose.viewmodel.koinViewModel
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * Only this config reaches the mediator: every PagingState built below has no pages and no anchor
 * position.
 */
private val assetPageConfig = PagingConfig(pageSize = 20)

/** An output's picture or video address (null for text and other outputs); its callers open it only when it is an http one. */
internal val OutItem.httpMediaUrl: String?
    get() = when (type) {
        "image" -> urlPic
        "video" -> urlVideo
        else -> null
    }

/**
 * The "AI assets" tab of the profile's resources: the tabs of MineAigcAssetTab (all, images,
 * videos) over a grid of the user's AIGC tasks. Each tab shows the tasks stored under its feed;
 * opening a tab refreshes its first page through the view model's remote mediator, and reaching
 * the last task appends the next page while the mediator reports more.
 */
@Composable
fun MineAigcAssetScreen() {
    val rp: MineAigcAssetRp = koinViewModel()
    val state by rp.state.collectAsStateWithLifecycle()
    val user by rp.userInfo.collectAsStateWithLifecycle()
    // The id is null when the user is signed out or the id is not positive. For example, a stored
    // id of 0 gives null and the sign-in prompt.
    val userId = user?.userId?.takeIf { state.isLoggedIn && it > 0L }
    val tab = state.selectedTab

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The tab row is drawn before the sign-in check, so tabs can be switched even when
            // signed out.
            MineAigcAssetTab.entries.forEach { entry ->
                Text(
                    text = entry.title,
                    color = if (entry == tab) Color(0xFFF7F8FA) else Color(0xFF75787E),
                    fontSize = 14.sp,
                    modifier = Modifier.clickable { rp.handleIntent(MineAigcAssetIntent.SelectTab(entry)) },
                )
            }
        }
        if (userId == null) {
            EmptyListWithTitleUI("登录后查看AI素材")
            // Returning here means no mediator is built and no load runs while signed out.
            return@Column
        }
        // Switching tabs or users builds a new mediator. That restarts every effect keyed on it
        // and resets endReached.
        val mediator = remember(tab, userId) { rp.MineAigcAssetRemoteMediator(tab, userId) }
        var endReached by remember(mediator) { mutableStateOf(false) }
        LaunchedEffect(mediator) {
            // endReached becomes true only for a Success that reports the end. An Error leaves it
            // false, so the last cell can still try APPEND.
            val result = mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, assetPageConfig, 0))
            endReached = result is RemoteMediator.MediatorResult.Success && result.endOfPaginationReached
        }
        // The grid shows what the DAO flow emits for this feed and user, not the load results. It
        // starts as an empty list.
        val tasks by remember(tab, userId) { rp.dao.observeCreativeTasks(tab.feedKey, userId) }
            .collectAsState(initial = emptyList())
        // An empty list also shows this message while the first refresh is still running.
        if (tasks.isEmpty()) {
            EmptyListWithTitleUI("暂无AI素材")
            return@Column
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(14.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // LazyGrid keys must be unique, so two tasks with the same id would break the grid.
            itemsIndexed(tasks, key = { _, task -> task.id }) { index, task ->
                if (index == tasks.lastIndex && !endReached) {
                    // Keyed on the list size, so each length triggers one APPEND. For example,
                    // with 20 tasks, cell 19 appends. When the list grows to 40, cell 39 appends
                    // next.
                    LaunchedEffect(tasks.size) {
                        val result = mediator.load(LoadType.APPEND, PagingState(emptyList(), null, assetPageConfig, 0))
                        endReached = result is RemoteMediator.MediatorResult.Success && result.endOfPaginationReached
                    }
                }
                // The cover is the first output with a non-blank picture URL, or else the template
                // avatar. It may still be null.
                val cover = task.outItems.firstNotNullOfOrNull { it.urlPic?.takeIf(String::isNotBlank) }
                    ?: task.tplAvatar
                LazyImage(
                    model = cover,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3f / 4f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.06f)),
                )
            }
        }
    }
}
