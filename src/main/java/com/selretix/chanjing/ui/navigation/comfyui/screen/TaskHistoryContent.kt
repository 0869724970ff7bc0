/*
 * Shows the paged task history as a snapping list that starts at the bottom, and drives one shared
 * ExoPlayer from it. A polling loop asks rp to refresh tasks with status 1, while a derived list
 * of index and video URL records for loaded items is handed to positionRp. The per-URL distances
 * that positionRp emits decide which URL goes into positionRp.playUrl. The lifecycle observer
 * reads playUrl and positionRp.videoClt to resume or pause the player. Leaving the composition
 * stops the player and clears playUrl.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideoPrepare
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.math.hypot

// ── 历史任务列表 ────────────────────────────────────────────────────────────

@Composable
internal fun TaskHistoryContent(
    modifier: Modifier = Modifier,
    rp: ComfyuiRp,
    videoItems: LazyPagingItems<ComfyTask>,
    positionRp: VideoPositionRp,
    onGenerateNew: GenerateDialogItf,
    onCancelTask: TaskItf
) {
    val hasAppV2 by rp.appV2.collectAsStateWithLifecycle()
    val lastTask by rp.lastTask.collectAsStateWithLifecycle()

    // 每 6 秒检查任务列表中运行中任务的状态
    LaunchedEffect(Unit) {
        while (isActive) {
            runCatching {
                val snapshot = videoItems.itemSnapshotList.items
                // Only items already loaded by the pager are checked, so tasks on pages not yet
                // loaded are never refreshed; the id list may also be empty.
                val pendingIds = snapshot.filter { it.status == 1 }
                    .map { it.id }
                // The refresh runs as a child coroutine, so the six-second wait starts at once
                // instead of after the query, and it is cancelled together with this effect.
                launch(Dispatchers.IO) {
                    // 查询运行中任务的状态
                    rp.refreshTask(pendingIds)
                }
                //开始轮询
                delay(6000)
            }
            //失败也要继续进行轮询
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        val statusAppScreen by rp.statusAppScreen.collectAsStateWithLifecycle()
        val listState = rememberLazyListState(0)
        //对可见视频进行位置观察
        val videoClt = remember {
            // Indexes are positions in the full snapshot, placeholders included; items that are
            // null or have no video URL are skipped. For example, [video, null, no video, video]
            // yields records for indexes 0 and 3.
            derivedStateOf {
                videoItems.itemSnapshotList.mapIndexedNotNull { index: Int, item: ComfyTask? ->
                    item?.outItems?.firstNotNullOfOrNull { it.urlVideo }?.let { InfoVideoPrepare(index, 0, it) }
                }
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(Unit) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every loaded item's video is registered with its list index, not just the ones
                // on screen; the list replaces the earlier one, so it matches the current snapshot.
                collectVideoList(videoClt, positionRp)
            }
        }
        // DisposableEffect(Unit) below captures the instance resolved on the first composition,
        // and later recompositions do not replace it.
        val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
        val windowWidth = LocalWindowInfo.current.containerSize.width.toFloat()
        val windowHeight = LocalWindowInfo.current.containerSize.height.toFloat()
        // 距离阈值：窗口对角线的 30%
        val line = remember { hypot(windowWidth, windowHeight) * 0.3f }
        LaunchedEffect(Unit) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Distances are observed while the lifecycle is RESUMED, so changes in range are
                // picked up while the screen stays resumed. The playing video is kept while it is
                // in range; otherwise the first video in range is played.
                // A video whose distance hasn't been measured yet is treated as out of range.
                positionRp.distanceClt.collect { distances ->
                    val inRange = distances.filter { it.value < line }.keys
                    // When no URL is in range, nothing is written and the previous playUrl stays
                    // set.
                    if (positionRp.playUrl.value?.url !in inRange) {
                        inRange.firstOrNull()
                            ?.let { positionRp.updatePlayUrl(positionRp.videoClt.value[it]) }
                    }
                }
            }
        }
        // ── Lifecycle ─────────────────────────────────────────────────────────────
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Playback only resumes if the current video is still registered.
                        positionRp.playUrl.value?.let { video ->
                            if (positionRp.videoClt.value.containsKey(video.url) && !player.isPlaying) {
                                player.play()
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    else -> Unit
                }
            }
            lifecycle.addObserver(observer)
            // This covers an effect that starts while the lifecycle is already resumed, under the
            // same registration and not-playing checks as ON_RESUME.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                positionRp.playUrl.value?.let { video ->
                    if (positionRp.videoClt.value.containsKey(video.url) && !player.isPlaying) player.play()
                }
            }
            onDispose {
                lifecycle.removeObserver(observer)
                // The player is stopped and playUrl is cleared, so a later composition starts with
                // no selected video.
                player.stop()
                positionRp.updatePlayUrl(null)
            }
        }
        // Fling gestures settle with an item aligned to the list's end snap position instead of
        // stopping part-way.
        val snapFlingBehavior = rememberSnapFlingBehavior(
            SnapLayoutInfoProvider(
                listState,
                SnapPosition.End
            )
        )
        // This flag lets the first run of the next effect skip scrolling, so opening the screen
        // keeps the list where it starts.
        val isInitial = remember { mutableStateOf(true) }
        // 顶部任务改变时滚动到顶部（首次除外）
        LaunchedEffect(lastTask?.id) {
            runCatching {
                if (!isInitial.value && videoItems.itemCount > 0) {
                    // With reverseLayout, item 0 sits at the bottom edge, so this brings the list
                    // back to its start.
                    listState.scrollToItem(0)
                }
                isInitial.value = false
            }
        }
        // 列表可向后滑动时通知 rp
        LaunchedEffect(listState.canScrollBackward) {
            // Only true is forwarded; scrolling back to the start does not call updateExpand
            // again, so rp keeps its last value.
            if (listState.canScrollBackward) {
                rp.updateExpand(listState.canScrollBackward)
            }
        }
        val userInfo by rp.userInfo.collectAsStateWithLifecycle()
        //是否已经展示过引导
        val hadShowGuide by rp.hadShowGuide.collectAsStateWithLifecycle()
        // 历史任务列表
        if (videoItems.itemCount > 0) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = 12.dp, bottom = 12.dp, start = 12.dp, end = 12.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(20.dp),
                overscrollEffect = rememberOverscrollEffect(),
                flingBehavior = snapFlingBehavior,
            ) {
                comfyTaskItems(
                    items = videoItems,
                    status = statusAppScreen,
                    showGuide = hadShowGuide,
                    onCancelTask = onCancelTask

                )
            }
        }
    }
}
