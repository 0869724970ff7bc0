/*
 * Renders the sticker panel while rp.stickers reports open. It shows a category row fetched here
 * from EditorRepository and a four-column grid from rp.stickerCatalog. The grid pages in more
 * items when its last item scrolls into view, and a progress line shows while adds are pending.
 * Each sticker error in the state is passed to rp.showError once and then cleared. The catalog
 * owns items, loading, error and paging; the panel selects categories, forwards taps to
 * rp.addSticker, and resets the catalog when it leaves composition.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * OralStickerPanel-scoped file-level composable lambdas.
 */
internal val oral_stickers_rowscope__retryPreview: @Composable RowScope.() -> Unit = {
	Text(text = "重试预览")
}

internal val oral_stickers_rowscope__categoryLoadFailed: @Composable RowScope.() -> Unit = {
	Text(text = "分类加载失败，重试")
}

internal val oral_stickers_rowscope__loadFailedRetry: @Composable RowScope.() -> Unit = {
	Text(text = "加载失败，点击重试")
}

/**
 * Returns early while closed. Every reopen therefore fetches the categories again, and the catalog
 * was reset when the panel last closed.
 */
@Composable
internal fun OralStickerPanel(rp: OralCreationRp) {
    val stickers by rp.stickers.collectAsStateWithLifecycle()
    if (!stickers.open) return
    val stickerError = stickers.error
    // Keyed on the error value, so each new error is shown once. It is then cleared only if the
    // state still holds that same error, which keeps any newer error set in the meantime.
    LaunchedEffect(stickerError) {
        stickers.error?.let {
            rp.showError(it)
            rp.mutableStickerState.update { s -> if (s.error == it) s.copy(error = null) else s }
        }
    }
    val catalog = rp.stickerCatalog
    val catalogState by catalog.state.collectAsStateWithLifecycle()
    var categories by remember { mutableStateOf(emptyList<EditorCategoryModel>()) }
    var categoryError by remember { mutableStateOf(false) }
    var categoryLoad by remember { mutableIntStateOf(0) }
    // catalog::reset runs when the panel closes or the catalog instance changes.
    DisposableEffect(catalog) { onDispose(catalog::reset) }
    LaunchedEffect(categoryLoad) {
        categoryError = false
        try {
            val response = EditorRepository().getMaterialCategory().first()
            // check throws for an invalid session or a non-zero code, and requireNotNull throws
            // for missing data. Both only set the retry flag. Cancellation is rethrown.
            check(rp.verifySession() && response.code == 0)
            categories = requireNotNull(response.data).list
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            categoryError = true
        }
    }
    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), color = Color(0xFF171B22)) {
        Column(Modifier.fillMaxWidth().heightIn(max = 488.dp)) {
            // The fourth argument is true only while no sticker add is pending.
            OralPickerHeader("贴图", rp::clearSticker, OralStickerConfirmAction(rp), stickers.pendingAdds == 0)
            // The all chip selects null. A chip is highlighted when its id equals the catalog's
            // category.
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.Top) {
                OralCategoryLabel("全部", catalogState.category == null) { catalog.selectCategory(null) }
                categories.forEach { item -> OralCategoryLabel(item.name, catalogState.category == item.id) { catalog.selectCategory(item.id) } }
            }
            // Incrementing categoryLoad restarts the category fetch effect.
            if (categoryError) TextButton({ categoryLoad++ }, colors = ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text("重试") }
            // Recreate the grid (and its scroll state) when the category changes
            key(catalogState.category) {
                // The selected key is the first object id of the track whose key equals
                // selectedKey. The grid compares it with the sticker ids. The retry action is
                // remembered per catalog. weight(1f, false) lets the grid shrink inside the 488 dp
                // column without forcing it to fill the column.
                OralStickerGrid(
                    catalogState.items, stickers.tracks.find { it.key == stickers.selectedKey }?.obj?.firstOrNull()?.id, rp::addSticker,
                    catalogState.loading, catalogState.error != null, catalogState.more, remember(catalog) { OralStickerRetryAction(catalog) },
                    catalog::loadMore, Modifier.weight(1f, false)
                )
            }
            if (stickers.pendingAdds > 0) {
                Text("正在添加贴图…", Modifier.padding(horizontal = 14.dp), color = Color.White)
                LinearProgressIndicator(Modifier.fillMaxWidth(), Color(0xFFFF7752), Color.White.copy(.1f))
            }
        }
    }
}

/**
 * Four-column grid with a full-width status footer. It watches for the end of the list only when
 * items is non-empty, nothing is loading, nothing has failed and more exists. It then calls the
 * latest onLoadMore whenever the last visible index reaches the last item.
 */
@Composable
fun OralStickerGrid(
    items: List<EditorMaterialModel>, selectedKey: String?, onSelect: (EditorMaterialModel) -> Unit,
    loading: Boolean, failed: Boolean, more: Boolean, onRetry: () -> Unit, onLoadMore: () -> Unit, modifier: Modifier = Modifier
) {
    val grid = rememberLazyGridState()
    val loadMore by rememberUpdatedState(onLoadMore)
    // Restarts whenever size, loading, failure or more changes. After a page arrives the watch
    // starts again and can fire once more if the end is still visible.
    LaunchedEffect(grid, items.size, loading, failed, more) {
        if (items.isEmpty() || loading || failed || !more) return@LaunchedEffect
        // With no visible items the index reads as 0. distinctUntilChanged fires on each
        // false-to-true change, and also on the first emission if it is already true. For example,
        // with 40 items it fires once index 39 is visible.
        snapshotFlow { (grid.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= items.lastIndex }
            .distinctUntilChanged().collect { if (it) loadMore() }
    }
    LazyVerticalGrid(
        GridCells.Fixed(4), modifier.fillMaxWidth(), grid, PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(items) { sticker ->
            Box(
                Modifier.background(if (sticker.id == selectedKey) Color.White.copy(.1f) else Color.Transparent)
                    .clickable { onSelect(sticker) }
            ) {
                OralStickerThumbnail(sticker)
            }
        }
        // The footer spans all four columns.
        item(span = { GridItemSpan(maxLineSpan) }) { OralStickerCatalogStatus(items.isNotEmpty(), loading, failed, more, onRetry) }
    }
}

/**
 * Picks one status, checked in order: a small spinner while more items load below, a larger
 * labelled spinner during the first load, retry on failure, an empty text when there are no items,
 * and an end-of-list text when there is no more. Otherwise it shows nothing. Without items it
 * keeps at least 160 dp of height.
 */
@Composable
fun OralStickerCatalogStatus(
    hasItems: Boolean, loading: Boolean, failed: Boolean, hasMore: Boolean,
    onRetry: () -> Unit, modifier: Modifier = Modifier
) {
    Box(modifier.fillMaxWidth().then(if (hasItems) Modifier else Modifier.heightIn(min = 160.dp)), Alignment.Center) {
        when {
            loading && hasItems -> CircularProgressIndicator(
                Modifier.padding(12.dp).size(20.dp), Color(0xFFFF7752), strokeWidth = 2.dp
            )
            loading -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.size(24.dp), Color(0xFFFF7752), strokeWidth = 2.dp)
                Text("贴图加载中…", Modifier.padding(top = 12.dp), color = Color.White.copy(.6f), fontSize = 14.sp)
            }
            failed -> TextButton(onRetry, colors = ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text("重试") }
            !hasItems -> Text("暂无贴图", color = Color.White.copy(.6f), fontSize = 14.sp)
            !hasMore -> Text("没有更多贴图了", Modifier.padding(vertical = 14.dp), color = Color.White.copy(.6f), fontSize = 14.sp)
        }
    }
}

/**
 * Loads the cover, or the url when the cover is blank, with spinner and retry overlays. failed and
 * loading reset when the id, url or cover changes. retry is kept per id, and incrementing it
 * re-keys the AsyncImage so a new request starts.
 */
@Composable
internal fun OralStickerThumbnail(material: EditorMaterialModel) {
    var failed by remember(material.id, material.url, material.cover) { mutableStateOf(false) }
    var loading by remember(material.id, material.url, material.cover) { mutableStateOf(true) }
    var retry by remember(material.id) { mutableIntStateOf(0) }
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        key(retry) {
            // The description falls back to the id when the name is blank.
            AsyncImage(material.cover.ifBlank { material.url }, "贴图 ${material.name.ifBlank { material.id }}",
                Modifier.fillMaxSize().padding(4.dp), onLoading = { loading = true },
                onSuccess = { loading = false; failed = false }, onError = { loading = false; failed = true })
        }
        if (loading) CircularProgressIndicator(Modifier.size(16.dp), Color(0xFFFF7752), strokeWidth = 1.dp)
        if (failed) Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("预览加载失败", color = Color.White, fontSize = 10.sp)
            TextButton({ retry++ }, colors = ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text("重试") }
        }
    }
}
