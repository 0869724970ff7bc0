/*
 * Shows the AI creative home screen: it reads the view model's state, paged history, preparing
 * entries and task identities, merges them into one newest-first feed, and shows either the
 * history feed with a collapsed composer or the full workbench. Dialogs for the reference picker,
 * preview, disclaimer, messages and image-match recovery are layered on top whenever their state
 * fields are set. Lifecycle hooks drive entering and leaving, refreshing on resume, polling
 * running tasks while resumed, and one confirmation flow per cost request id. One-off view model
 * effects are collected and passed to AICreativeEffectCollector along with the navigator, the
 * authorization launcher, the activity and the shared report data.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.activity.compose.BackHandler
import coil3.request.crossfade
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AICreativeAssets
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeAccent
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeCollapsedComposer
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDisclaimer
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeForeground
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryEntry
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeed
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeSecondary
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbench
import com.selretix.chanjing.ui.navigation.aicreative.components.rememberCreativeHistoryListState
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelector
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.ImageMatchFailureDialog
import com.selretix.chanjing.ui.navigation.faceauthorization.components.ImageReplacementRequiredDialog
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AICreativeHomeScreen(
    home: AICreativeHome,
    rp: AICreativeRp = koinViewModel { parametersOf(home) },
) {
    val state by rp.state.collectAsStateWithLifecycle()
    val history = rp.history.collectAsLazyPagingItems()
    val preparing by rp.preparing.collectAsStateWithLifecycle()
    val identities by rp.repository.taskIdentities.collectAsStateWithLifecycle()
    val navigator = localNavController.current
    val activity = LocalActivity.current as FragmentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Preparations whose taskId already appears among the loaded page items are dropped, so a task
    // never shows twice. For example, preparing ids {7, 9} with loaded ids [7, 5] give
    // Preparation(9), Task(7) and Task(5), which are then sorted by createdAt with the newest
    // first. Each Task keeps its index in the paging snapshot, and the list is rebuilt only when
    // the snapshot, preparing or identities change.
    val entries = remember(history.itemSnapshotList, preparing, identities) {
        val materialized = history.itemSnapshotList.items.mapTo(mutableSetOf(), AigcTask::id)
        (preparing.filterNot { it.taskId in materialized }.map(CreativeHistoryEntry::Preparation) +
            history.itemSnapshotList.items.mapIndexed { index, item ->
                CreativeHistoryEntry.Task(item, index, identities[item.id])
            })
            .sortedByDescending { it.createdAt }
    }
    // The flag is true only when the workbench is collapsed and no picker, mention list, preview,
    // cost request, disclaimer or message is active.
    val listState = rememberCreativeHistoryListState(
        entries,
        !state.expanded && !state.pickerOpen && !state.mentionOpen && state.preview == null &&
            state.costRequest == null && !state.showDisclaimer && state.message == null,
    )
    // This is remembered once, so the cost check and every effect collector get the same report
    // data instance.
    val commerce = remember { CommercializationReportData("入口" to "新AI创作", "一级权益" to "新AI创作") }
    // The launcher has to be registered during composition. An OK result code becomes true and any
    // other code becomes false in completeAuthorize.
    val authorizationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        rp.completeAuthorize(it.resultCode == android.app.Activity.RESULT_OK)
    }
    // onLeave runs when the screen leaves composition or when rp changes, so every onEnter is
    // paired with exactly one onLeave.
    DisposableEffect(rp) {
        rp.onEnter()
        onDispose { rp.onLeave() }
    }
    // Back first collapses the workbench and leaves the screen only when it is already collapsed.
    BackHandler {
        if (state.expanded) rp.setExpanded(false) else navigator.goBack()
    }
    // On each resume the history is refreshed only if the workbench is collapsed at that moment.
    // The empty onPauseOrDispose is required by the API's return type.
    LifecycleResumeEffect(rp) {
        rp.onResume()
        if (!state.expanded) history.refresh()
        onPauseOrDispose {}
    }
    // This effect exists only while the workbench is expanded. It fires when expanding while
    // already resumed, and again on each later resume until the workbench collapses.
    if (state.expanded) {
        LifecycleResumeEffect(rp) {
            rp.onWorkbenchResume()
            onPauseOrDispose {}
        }
    }
    // repeatOnLifecycle cancels polling when the screen pauses and restarts it on the next resume.
    // Each poll callback refreshes the paged history.
    LaunchedEffect(rp, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            rp.pollRunningTasks { history.refresh() }
        }
    }
    // The effect is keyed by request id, so a new request restarts the check and a null request
    // ends it at once. Cancel and skip both reject that same id, confirm accepts it, and
    // isRequestCurrent lets the check tell whether the request has gone stale.
    LaunchedEffect(state.costRequest?.id) {
        val request = state.costRequest ?: return@LaunchedEffect
        activity.checkUserCostWithSkip(
            request.price,
            commerce,
            cancelAction = { rp.rejectCost(request.id) },
            onActionSkipped = { rp.rejectCost(request.id) },
            isRequestCurrent = { rp.isCostRequestActive(request.id) },
        ) { rp.confirmCost(request.id) }
    }
    // A new collector is built for each effect, but it is always given the same rp, navigator,
    // launcher, activity and report data.
    LaunchedEffect(rp) {
        rp.effects.collect { effect ->
            AICreativeEffectCollector(rp, navigator, authorizationLauncher, activity, commerce).emit(effect)
        }
    }
    // Both recovery dialogs appear only while their state field is non-null, and both send
    // dismissal through clearPendingAttempt.
    state.recoveryError?.let {
        ImageMatchFailureDialog(
            it,
            rp::openRecoverySelector,
            rp::authorizeImageMatch,
            rp::clearPendingAttempt,
        )
    }
    state.imageReplacementRequired?.let {
        ImageReplacementRequiredDialog(
            it,
            rp::openRecoverySelector,
            rp::clearPendingAttempt,
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF080C14)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background image fills the screen and is cropped. Crossfade is turned off here.
        LazyImage(
            R.drawable.create_home_bg,
            Modifier.fillMaxSize(),
            "",
            ContentScale.Crop,
            requestBuilder = { crossfade(false) },
        )
        // The IME padding moves the content, including the composer, above the soft keyboard.
        Box(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The collapsed feed and the expanded workbench are exclusive, because both check the
            // same state.expanded flag.
            if (!state.expanded) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header's back button calls pop, while the system back button calls
                    // goBack.
                    CreativeHeader("", { navigator.pop() }) {
                        IconButton({ navigator.navigate(AICreativeAssets) }) {
                            Icon(
                                painterResource(R.drawable.create_manage_icon),
                                "资产",
                                Modifier.size(32.dp),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                    // weight(1f) gives the feed all the height left between the header and the
                    // composer.
                    Box(Modifier.weight(1f)) {
                        // The item lookup reads history[index], which also lets Paging know which
                        // items are being viewed so it can load more. Opening a task passes both
                        // its snapshot index and its id.
                        CreativeHistoryFeed(
                            entries,
                            listState,
                            state.historyInteractive,
                            history.loadState.append,
                            { index -> history[index] },
                            history::retry,
                            history::refresh,
                            { task, index -> navigator.navigate(AigcMedia(index, task.id, AigcMediaTaskScope.AI_CREATIVE)) },
                            { rp.editTask(it, false) },
                            { rp.retryTask(it) },
                            rp::setPreviewReference,
                            rp::restorePreparation,
                            rp::onPreparationClick,
                            { rp.repository.dismissPreparation(it.id) },
                            Modifier.fillMaxSize(),
                        )
                        // The placeholder appears only when both paged items and preparations are
                        // empty. Its form depends on the refresh state: a spinner while loading, a
                        // retry button on error, and the greeting otherwise.
                        if (history.itemCount == 0 && preparing.isEmpty()) {
                            when (val refresh = history.loadState.refresh) {
                                is LoadState.Loading -> CircularProgressIndicator(
                                    Modifier.align(Alignment.Center),
                                    color = creativeAccent,
                                )

                                is LoadState.Error -> TextButton(
                                    history::retry,
                                    Modifier.align(Alignment.Center),
                                ) {
                                    Text(
                                        userMessage(refresh.error, CreativeLoadFailure.HISTORY),
                                        color = creativeSecondary,
                                    )
                                }

                                else -> CreativeEmptyGreeting(
                                    Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(top = 38.dp),
                                )
                            }
                        }
                    }
                    CreativeCollapsedComposer(state, rp)
                }
            }
            if (state.expanded) {
                // Tapping outside the mention list closes it
                if (state.mentionOpen) {
                    // This tap layer is drawn beneath the workbench, so it only gets taps that the
                    // workbench does not consume.
                    Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures(onTap = { rp.closeMention() }) })
                }
                CreativeWorkbench(
                    state,
                    rp,
                    { rp.openVip(activity) },
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
    if (state.pickerOpen) {
        // A second pager is collected only while the picker is open, and it is separate from the
        // feed's history.
        val allHistory = rp.allHistory.collectAsLazyPagingItems()
        val refresh = allHistory.loadState.refresh
        val append = allHistory.loadState.append
        // A refresh error is shown in preference to an append error.
        val loadError = (refresh as? LoadState.Error) ?: (append as? LoadState.Error)
        // Finished tasks offer their non-blank outputs as selectable references
        val historyReferences = allHistory.itemSnapshotList.items.flatMap { task ->
            if (task.status != 2) {
                emptyList()
            } else {
                // For each output, urlPic is used in preference to urlVideo, and null or blank
                // URLs are skipped, while the kind follows item.type. Indexes come from the
                // original list, so task 42 with outputs [image "a", empty, video "v"] gives the
                // ids output:42:0 and output:42:2.
                task.outItems.mapIndexedNotNull { index, item ->
                    (item.urlPic ?: item.urlVideo)?.takeUnless { it.isBlank() }?.let { url ->
                        CreativeReference(
                            "output:${task.id}:$index",
                            if (item.type == "video") CreativeReferenceKind.VIDEO else CreativeReferenceKind.IMAGE,
                            if (item.type == "video") "创作视频" else "图${index + 1}",
                            url = url,
                        )
                    }
                }
            }
        }
        // loadMore is offered only when items exist, both loads are idle and more pages remain.
        // Reading the last item lets Paging know the end of the list is being viewed, which
        // prompts it to fetch the next page.
        val loadMore: (() -> Unit)? = if (allHistory.itemCount > 0 && refresh is LoadState.NotLoading &&
            append is LoadState.NotLoading && !append.endOfPaginationReached
        ) {
            { allHistory[allHistory.itemCount - 1] }
        } else {
            null
        }
        // Retry is offered only when one of the loads has failed.
        val onRetry: (() -> Unit)? = if (loadError == null) null else allHistory::retry
        // The last argument is true when the picker was opened for a specific slot.
        AICreativeReferenceSelector(
            state.selectorReferences,
            state.selectorCapability,
            state.selectorTotalCapability,
            state.selectorPreservedReferences,
            rp::acceptReferences,
            rp::closeReferencePicker,
            historyReferences,
            loadMore,
            append is LoadState.Loading || refresh is LoadState.Loading,
            loadError?.error?.let { userMessage(it, CreativeLoadFailure.HISTORY) },
            onRetry,
            state.pickerSlot != null,
        )
    }
    state.preview?.let {
        val slotKey = it.slotKey
        // Replace is available only when the preview has a slot key. It clears the preview first
        // and then opens the picker for that slot.
        CreativeReferencePreview(
            it,
            slotKey?.let { { rp.setPreviewReference(null); rp.openReferencePicker(slotKey) } },
            { rp.setPreviewReference(null) },
        )
    }
    if (state.showDisclaimer) {
        // Declining the disclaimer calls rejectCost with null instead of a request id.
        CreativeDisclaimer(rp::acceptDisclaimer, { rp.rejectCost(null) })
    }
    state.message?.let {
        // Dismissing the dialog and pressing its button both clear the message through
        // dismissMessage.
        AlertDialog(
            onDismissRequest = { rp.dismissMessage() },
            confirmButton = { TextButton({ rp.dismissMessage() }) { Text("知道了") } },
            text = { Text(it) },
        )
    }
}

/**
 * Shows the greeting that appears when the feed has nothing to list.
 */
@Composable
private fun CreativeEmptyGreeting(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title text is filled with a horizontal gradient brush.
        Text(
            text = "Hi，今天想做什么？",
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFBCAFFE),
                        Color.White,
                        Color(0xFF46CCFB),
                    ),
                ),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        Text(
            text = "一句话，AI帮你生成图片和视频",
            modifier = Modifier.padding(top = 6.dp),
            color = creativeSecondary.copy(alpha = 0.55f),
            fontSize = 14.sp,
        )
    }
}

/**
 * Shows a 56dp header row with a back button, a title that takes the spare width, and a trailing
 * slot in RowScope that can hold extra controls.
 */
@Composable
fun CreativeHeader(
    title: String,
    onBack: () -> Unit,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IconButton(onBack) {
            Text("＜")
        }
        Text(
            title,
            Modifier.weight(1f),
            color = creativeForeground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        trailing()
    }
}

/**
 * Shows a reference full screen in a dialog, with a close button and an optional replace button.
 */
@Composable
fun CreativeReferencePreview(
    reference: CreativeReference,
    onReplace: (() -> Unit)? = null,
    onClose: () -> Unit,
) {
    // Turning off the platform default width lets the dialog fill the whole screen.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The kind decides between video and image playback, and both use reference.preview as
            // their source.
            if (reference.kind == CreativeReferenceKind.VIDEO) {
                LazyVideo(Modifier.fillMaxSize(), url = reference.preview)
            } else {
                LazyImage(reference.preview, Modifier.fillMaxSize(), reference.name, ContentScale.Fit)
            }
            IconButton(onClose, Modifier.align(Alignment.TopEnd)) {
                Text("×")
            }
            // The replace button appears only when a callback is supplied.
            onReplace?.let {
                TextButton(it, Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp)) {
                    Text("替换素材")
                }
            }
        }
    }
}
