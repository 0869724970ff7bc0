/*
 * Renders a tabbed, two-column grid of generated works read from the view model's state, plus
 * three dialogs for deleting, downloading and messages. The Paging flow for each tab is built
 * once, stored in the view model's pagingFlows and cached in its scope, and it is refreshed
 * whenever the screen resumes and whenever a delete finishes. Download is a two-step exchange: the
 * menu calls requestDownload, and the effect keyed on the pending request asks the user for a
 * watermark choice before calling resolveDownloadChoice. Delete works the same way, with
 * requestDelete followed by confirmDelete or cancelDelete from the dialog, while the message
 * dialog waits until no download is pending or running.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aicreative.components.chooseWatermark
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeAccent
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeForeground
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeMuted
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeSecondary
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import kotlinx.coroutines.CancellationException
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

/**
 * AI创作资产页：
 * - 每个 Tab 的分页数据只创建一次，并缓存在 ViewModel 作用域内；
 * - 收藏 Tab 固定显示空状态。
 */
@Composable
fun AICreativeAssetsScreen(rp: AICreativeAssetsRp = koinViewModel()) {
    val state by rp.state.collectAsStateWithLifecycle()
    val navigator = localNavController.current
    val lifecycle = LocalLifecycleOwner.current
    val activity = LocalActivity.current as FragmentActivity

    // Keyed on the pending request's id, so the prompt opens once for each new request and not on
    // every state change. If the key changes or the screen leaves composition, the running prompt
    // is cancelled.
    LaunchedEffect(state.pendingDownload?.id) {
        val request = state.pendingDownload ?: return@LaunchedEffect
        // No prompt is shown while a download is already running.
        if (state.downloading) return@LaunchedEffect
        try {
            // chooseWatermark suspends until the user answers, and its result goes back to the
            // view model under the id it was asked for.
            rp.resolveDownloadChoice(request.id, chooseWatermark(request.createdAt, activity))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a changed key or a disposed screen ends the
            // coroutine instead of being reported as a failed prompt.
            throw e
        } catch (throwable: Throwable) {
            Timber.d("AI创作资产下载提示打开失败", throwable)
            // On failure the request is still resolved, with null as the choice, and a message
            // follows. Without this the pending request would stay set and the download menu item
            // would stay disabled.
            rp.resolveDownloadChoice(request.id, null)
            rp.setMessage(throwable.userMessage(CreativeLoadFailure.DOWNLOAD))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF080C14))
            .systemBarsPadding()
    ) {
        // Back pops the current destination off the navigator.
        CreativeHeader(title = "资产", onBack = { navigator.pop() })
        Row(Modifier.fillMaxWidth()) {
            // The tab index is the position in AICreativeAssetsRp.tabs, and the rest of this
            // function compares state.tab against those positions.
            AICreativeAssetsRp.tabs.forEachIndexed { index, title ->
                Tab(
                    selected = state.tab == index,
                    onClick = { rp.setTab(index) },
                    modifier = Modifier.weight(1f),
                    text = {
                        Text(
                            text = title,
                            color = if (state.tab == index) creativeForeground else creativeMuted,
                            fontSize = 14.sp,
                        )
                    },
                )
            }
        }
        // Index 3 builds no paging flow and sends no request.
        if (state.tab == 3) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = "暂无收藏",
                    modifier = Modifier.align(Alignment.Center),
                    color = creativeMuted,
                    fontSize = 14.sp,
                )
            }
        } else {
            // key discards everything remembered inside it when the tab changes, so the grid
            // scroll position, the collected paging items and both effects below start fresh for
            // each tab.
            key(state.tab) {
                val tab = state.tab
                // getOrPut builds a tab's flow only on its first visit. Later visits reuse the
                // same cached flow, so already loaded pages come back without a new query.
                val pagingFlow = rp.pagingFlows.getOrPut(tab) {
                    val repository = rp.repository
                    // Each tab index is mapped to the subType passed to paging. For example, tab 1
                    // queries subType -3, tab 2 queries 4, and tab 0 queries 0.
                    val subType = when (tab) {
                        1 -> -3
                        2 -> 4
                        else -> 0
                    }
                    // cachedIn ties the paged data to the view model's scope, so it outlives this
                    // composable and survives both recomposition and tab switches.
                    repository.paging(false, subType).cachedIn(rp.viewModelScope)
                }
                val tasks = pagingFlow.collectAsLazyPagingItems()
                val gridState = rememberLazyGridState()
                // repeatOnLifecycle runs its block each time the owner reaches RESUMED, including
                // the first time. As a result, returning to this screen from another page reloads
                // the list.
                LaunchedEffect(rp, state.tab, lifecycle) {
                    lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        tasks.refresh()
                    }
                }
                // A finished delete reloads the list, so the deleted work leaves it.
                LaunchedEffect(state.deleting) {
                    // This also runs once when the block first composes. If no delete is in
                    // progress at that moment, it issues one more refresh alongside the resume
                    // refresh.
                    if (!state.deleting) tasks.refresh()
                }
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // There is no item key, so menuOpen is remembered per grid position and
                        // not per task.
                        items(count = tasks.itemCount) { index ->
                            val task = tasks[index] ?: return@items
                            var menuOpen by remember { mutableStateOf(false) }
                            Column {
                                // Only status 2 shows its outputs as tiles. Any other status shows
                                // one text tile instead.
                                if (task.status == 2) {
                                    // outIndex counts every output, including skipped ones, so the
                                    // index passed to AigcMedia matches the position in
                                    // task.outItems.
                                    task.outItems.forEachIndexed { outIndex, item ->
                                        val url = item.urlPic ?: item.urlVideo
                                        if (!url.isNullOrBlank()) {
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .aspectRatio(1f)
                                                    .padding(bottom = 4.dp)
                                                    .clip(RoundedCornerShape(6.dp))
                                                    .background(Color(0xFF242D39))
                                                    .clickable {
                                                        navigator.navigate(AigcMedia(outIndex, task.id, AigcMediaTaskScope.AI_CREATIVE))
                                                    },
                                                contentAlignment = Alignment.TopStart,
                                            ) {
                                                // Navigation is handled by the surrounding Box's
                                                // `clickable`.
                                                LazyImage(
                                                    model = url,
                                                    modifier = Modifier.fillMaxSize(),
                                                    contentDescription = "第${outIndex + 1}个生成结果",
                                                    scale = ContentScale.Crop,
                                                )
                                                // The play icon is drawn over the image only for
                                                // outputs whose type is exactly "video".
                                                if (item.type == "video") {
                                                    Icon(
                                                        imageVector = Icons.Default.PlayArrow,
                                                        contentDescription = "播放视频",
                                                        modifier = Modifier.align(Alignment.Center),
                                                        tint = Color.White,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(1f)
                                            .background(Color(0xFF242D39), RoundedCornerShape(6.dp)),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        // Status 1 shows the in-progress label. Every other status
                                        // shows errorMsg, or the generic failure label when
                                        // errorMsg is blank.
                                        Text(
                                            text = if (task.status == 1) "生成中" else task.errorMsg.ifBlank { "生成失败" },
                                            modifier = Modifier
                                                .align(Alignment.Center)
                                                .padding(12.dp),
                                            color = creativeSecondary,
                                            fontSize = 13.sp,
                                        )
                                    }
                                }
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The prompt gets all the width left over beside the menu
                                    // button, capped at two lines.
                                    Text(
                                        text = task.promptInput,
                                        modifier = Modifier.weight(1f),
                                        color = creativeSecondary,
                                        fontSize = 12.sp,
                                        maxLines = 2,
                                    )
                                    Box {
                                        // The button toggles the menu, and every menu action
                                        // closes the menu before acting.
                                        IconButton(
                                            onClick = { menuOpen = !menuOpen },
                                            modifier = Modifier.size(32.dp),
                                        ) {
                                            Icon(
                                                imageVector = Icons.Default.MoreVert,
                                                contentDescription = null,
                                                tint = creativeSecondary,
                                            )
                                        }
                                        DropdownMenu(
                                            expanded = menuOpen,
                                            onDismissRequest = { menuOpen = false },
                                        ) {
                                            if (task.status == 2) {
                                                // The label switches to "download all" when the task
                                                // has more than one output.
                                                DropdownMenuItem(
                                                    text = { Text(if (task.outItems.size > 1) "下载全部" else "下载") },
                                                    onClick = {
                                                        menuOpen = false
                                                        rp.requestDownload(task)
                                                    },
                                                    leadingIcon = {
                                                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                                                    },
                                                    enabled = state.pendingDownload == null && !state.downloading,
                                                )
                                            }
                                            DropdownMenuItem(
                                                text = { Text("查看作品") },
                                                onClick = {
                                                    menuOpen = false
                                                    navigator.navigate(AICreativeHome(entry = AICreativeEntry.TASK, id = task.id))
                                                },
                                            )
                                            DropdownMenuItem(
                                                text = { Text("删除作品") },
                                                onClick = {
                                                    menuOpen = false
                                                    rp.requestDelete(task)
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // An append failure is added as one extra grid cell after the loaded
                        // items, and retry reloads the failed page.
                        val append = tasks.loadState.append
                        if (append is LoadState.Error) {
                            item {
                                TextButton(onClick = tasks::retry) {
                                    Text(append.error.userMessage(CreativeLoadFailure.HISTORY))
                                }
                            }
                        }
                    }
                    // The centred states appear only when nothing is loaded. A refresh over an
                    // existing list keeps the items visible and shows no spinner.
                    if (tasks.itemCount == 0) {
                        // Loading shows a spinner and Error shows a retry button with the mapped
                        // message. A settled refresh that has no items shows the empty text.
                        when (val refreshState = tasks.loadState.refresh) {
                            is LoadState.Loading -> {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = creativeAccent,
                                )
                            }

                            is LoadState.Error -> {
                                // retry repeats the failed refresh request.
                                TextButton(
                                    onClick = tasks::retry,
                                    modifier = Modifier.align(Alignment.Center),
                                ) {
                                    Text(
                                        text = refreshState.error.userMessage(CreativeLoadFailure.HISTORY),
                                    )
                                }
                            }

                            else -> {
                                Text(
                                    text = "暂无创作资产",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = creativeMuted,
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    LifecycleResumeEffect(rp) {
        onPauseOrDispose { }
    }

    // The dialog stays up while pendingDelete is set. While a delete runs, outside taps and both
    // buttons are ignored so the request cannot be cancelled halfway.
    if (state.pendingDelete != null) {
        AlertDialog(
            onDismissRequest = { if (!state.deleting) rp.cancelDelete() },
            confirmButton = {
                TextButton(
                    onClick = rp::confirmDelete,
                    enabled = !state.deleting,
                ) { Text("删除") }
            },
            dismissButton = {
                TextButton(
                    onClick = { rp.cancelDelete() },
                    enabled = !state.deleting,
                ) { Text("取消") }
            },
            title = { Text("删除作品") },
            text = {
                Text("该操作将删除这条作品的所有内容，且不可恢复。确定删除吗？")
            },
        )
    }

    // onDismissRequest does nothing, so the dialog cannot be closed by tapping outside it. Only
    // the cancel button ends it.
    if (state.downloading) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = rp::cancelDownload) { Text("取消") }
            },
            title = { Text("正在下载") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                    // The text shows outputs saved so far over the pending request's output count.
                    // For example, it reads 1/3 after the first of three files, and the total
                    // falls back to 0 if no request is pending.
                    Text(
                        text = "${state.downloadedCount}/${state.pendingDownload?.outputs?.size ?: 0}",
                    )
                }
            },
        )
    }

    // A message set during a download is held until both the pending request and the running
    // download are cleared. It is then shown once, and either dismissal clears it.
    if (!state.downloading && state.pendingDownload == null) {
        state.message?.let { message ->
            AlertDialog(
                onDismissRequest = { rp.setMessage(null) },
                confirmButton = {
                    TextButton(onClick = { rp.setMessage(null) }) { Text("知道了") }
                },
                text = { Text(message) },
            )
        }
    }
}
