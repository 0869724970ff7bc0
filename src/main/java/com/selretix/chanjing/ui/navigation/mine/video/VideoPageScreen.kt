/*
 * Lays out the video tab as a two-column grid and builds the download route for finished videos.
 * Items and paging flags come from VideoAndDraftViewModel's uiState. Batch selection and click
 * handling belong to a MineCenterViewModel scoped to the activity. Reaching the last card calls
 * loadMore once per list length until noMoreData. The download icon passes the project's video
 * path, the legacy template id and the current user to MineVideoDownloadCheck.
 */
@file:JvmName("VideoPageScreenKt")

package com.selretix.chanjing.ui.navigation.mine.video

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.MineVideoDownloadCheck
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

/**
 * The "videos" tab of the profile's resources: the user's works and drafts in two columns, each
 * card with its cover and name. Reaching the last card loads the next page. A tap goes through the
 * profile view model (selection in batch mode, otherwise the item opens through [itf]).
 */
@Composable
fun VideoPageScreen(itf: MineScreenItf) {
    // This composable must run inside a FragmentActivity, because the cast fails for any other
    // host or a null one.
    val activity = LocalActivity.current as FragmentActivity
    val viewModel: VideoAndDraftViewModel = koinViewModel()
    // Scoped to the activity, so every screen that asks the activity's store gets the same batch
    // state and selection.
    val mineViewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val batchState by mineViewModel.batchManagerState.collectAsStateWithLifecycle()
    // A null list counts as empty.
    val list = state.list.orEmpty()
    val navigator = localNavController.current

    if (list.isEmpty()) {
        // Placeholders show while loading or before the first load. Only a finished load with no
        // items shows the empty message.
        if (state.isLoading || state.status == ResourceStatus.UnInit) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Six fixed shimmer cells stand in for the first page.
                items(count = 6) { ShimmerItem() }
            }
        } else {
            EmptyListWithTitleUI("暂无作品")
        }
        // Returning here keeps the real grid from being composed without items.
        return
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are the item ids, which must be unique within the list.
        itemsIndexed(list, key = { _, item -> item.id }) { index, item ->
            if (index == list.lastIndex && !state.noMoreData) {
                // Keyed on the list size, so a page is requested once per length rather than on
                // every recomposition of the last card.
                LaunchedEffect(list.size) { viewModel.loadMore() }
            }
            // Selection is only highlighted in batch mode, so ids left over from an earlier batch
            // do not tint cards.
            val selected = batchState.inBatchMode && item.id in batchState.selectedVideoIds
            // Taps go to the profile view model, which decides between selecting the item and
            // opening it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) Color.White.copy(alpha = 0.16f) else Color.White.copy(alpha = 0.06f))
                    .clickable { mineViewModel.onVideoClick(itf, item) },
            ) {
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f), contentAlignment = Alignment.Center) {
                    LazyImage(model = item.getPreviewUrl(), modifier = Modifier.fillMaxSize())
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank name becomes a single space, so the row keeps its text height.
                    Text(
                        text = item.getName().ifEmpty { " " },
                        color = Color(0xFFF7F8FA),
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 6.dp),
                    )
                    // A finished video downloads through the download choice.
                    if (item.isVideoProduct()) {
                        // The throttled click keeps a rapid double tap from pushing the download
                        // route twice.
                        Icon(
                            painterResource(R.mipmap.icon_mine_video_download),
                            contentDescription = "下载",
                            modifier = Modifier.padding(end = 8.dp).size(20.dp)
                                .throttleClickable(onClick = { openVideoDownload(navigator, item) }),
                            tint = TextNextEmphasis_C9CDD4
                        )
                    }
                }
            }
        }
    }
}

/** The download choice for a finished video: its video (a legacy template's local file first) and who made it when. */
private fun openVideoDownload(navigator: Navigator, project: VideoDraftProject) {
    // For a legacy template, the local file is used when its path is non-blank. Otherwise the
    // remote video URL is used.
    val videoPath = if (project.isLegacyMeicamTemplate()) {
        project.localLegacyVideoPath?.takeIf { !it.isBlank() } ?: project.getVideoUrl()
    } else {
        project.getVideoUrl()
    }
    // With no usable path, a toast is shown and no route is pushed.
    if (videoPath.isBlank()) {
        toast("\u89c6\u9891\u5730\u5740\u4e3a\u7a7a")
        return
    }
    // User info is read once at tap time. If it is missing, the user id becomes 0 and the
    // enterprise id becomes empty.
    val userInfo = UserManager.userInfoState.value
    // Only legacy templates carry a template id: the project's own first, then the local one, else
    // empty.
    val aiTemplateId = if (project.isLegacyMeicamTemplate()) {
        project.project?.aiTemplateId ?: project.localLegacyMeicamTemplateId ?: ""
    } else {
        ""
    }
    // createTime is multiplied by 1000, so 1_700_000_000 becomes 1_700_000_000_000. A missing
    // project gives 0.
    navigator.navigate(
        MineVideoDownloadCheck(
            project.id,
            project.getName(),
            videoPath,
            aiTemplateId,
            (project.project?.createTime ?: 0L) * 1000L,
            userInfo?.userId ?: 0L,
            userInfo?.epId ?: "",
            project.project?.source ?: ""
        )
    )
}
