/*
 * Shows a full-screen, swipeable preview of one generation's media URLs. Each page is an image or
 * a video, and tapping a page shows or hides an overlay with close, share, delete or more, and a
 * main action. AigcMediaScreen owns the state that spans pages: the pager, the shared showControls
 * flag, the share-dialog flag and the download state. It bundles these into one
 * AigcMediaScreenItf, and the pages call back through that object. MediaPreviewContent renders a
 * single page from that state. For videos it mirrors the injected ExoPlayer into local state
 * through a listener and a 50 ms poll, each filtered by the page URL. Loading covers and dialogs
 * are drawn over the pager in the parent Box.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.ui.common.components.ConfirmDialog
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.LoadingScreen
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aigc.components.AigcShareDialog
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialog
import com.selretix.chanjing.ui.navigation.aigc.components.output.parseAspectRatio
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.DashedLine_21FFD6
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * The lint suppression covers reads of pagerState.currentPage in composition, such as the page
 * dots and the publish data, which recompose on every page change.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@OptIn(FlowPreview::class)
@Composable
fun AigcMediaScreen(media: AigcMedia) {
    val nav = localNavController.current
    // Resolved with the media as a parameter against the default owner. MediaPreviewContent
    // resolves the same type the same way, so within one owner both get one instance.
    val vm: AigcMediaRp = koinViewModel<AigcMediaRp> { parametersOf(media) }
    // LocalActivity.current is nullable, so this cast requires the screen to be hosted in a
    // FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    // Scoped to the activity rather than this entry, so this instance is shared with anything else
    // that resolves AigcInputRp against the activity.
    val homeRp: AigcInputRp = koinViewModel<AigcInputRp>(viewModelStoreOwner = activity)
    // userInfo decides whether the publish button is offered.
    val userInfo by homeRp.userInfo.collectAsStateWithLifecycle()
    // photoUrls is the page list. The pager's page count and every photoUrls[page] lookup read it.
    val photoUrls by vm.mediaUrlClt.collectAsStateWithLifecycle()
    // 初始化为true（首次进入显示控件）
    val showControls = remember { mutableStateOf(true) }
    // refreshTiming mirrors homeRp.isPaying and drives the first loading cover below.
    val refreshTiming by homeRp.isPaying.collectAsStateWithLifecycle()
    // updating and deleting both drive the second, non-dismissable loading cover.
    val updating by homeRp.isGenerating.collectAsStateWithLifecycle()
    val deleting by vm.deleting.collectAsStateWithLifecycle()
    // Watched by the effect below to cancel a download when the creative session changes.
    val sessionId by vm.creativeSessionIdentity.collectAsStateWithLifecycle()
    val ctx = LocalContext.current

    // isDownloading, downloadProgress and creativeDownloadJob are only written here on session
    // change. They are handed to AigcMediaScreenItf, which receives the rest of the download
    // state.
    val isDownloading = remember { mutableStateOf(false) }

    val downloadProgress = remember { mutableFloatStateOf(0f) }

    // Holds the running download job, if any, so the session effect can cancel it.
    val creativeDownloadJob = remember { mutableStateOf<Job?>(null) }

    // Created once per composition of this screen and passed to the itf.
    val downloader = remember {
        CreativeMediaDownload()
    }

    val coroutineScope = rememberCoroutineScope()

    // 创作会话变化时终止进行中的下载
    LaunchedEffect(sessionId) {
        if (vm.aiCreative) {
            // Cancelling before nulling the reference matters: once the reference is null, the job
            // could not be reached again.
            creativeDownloadJob.value?.cancel(CancellationException("创作账号或环境已变化"))
            creativeDownloadJob.value = null
            isDownloading.value = false
            downloadProgress.floatValue = 0f
        }
    }

    // When the screen leaves composition, only the stored job reference is cleared.
    DisposableEffect(vm) {
        onDispose {
            creativeDownloadJob.value = null
        }
    }
    // A negative idx is clamped, e.g. idx -1 opens page 0. Values above the last page are not
    // clamped here.
    val initialPage = media.idx.coerceAtLeast(0)
    // pageCount is a lambda over the photoUrls state, so the pager follows the list as the view
    // model updates it.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { photoUrls.size }
    )

    // 翻页后重新显示控件
    LaunchedEffect(Unit) {
        // The first emission also fires, so controls start visible. After that, every change of
        // the current page forces them back on, even if the user had hidden them.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest {
                showControls.value = true
            }
    }

    // Shared by the parent, the itf and each page. Pages read only its value.
    val showShareDialog = remember { mutableStateOf(false) }

    // Remembered without keys, so the itf keeps the references from the first composition. The
    // mutable state objects it holds stay live, but nav, activity and ctx are frozen at that
    // point.
    val itf = remember {
        AigcMediaScreenItf(
            nav, showControls, activity, vm, pagerState, coroutineScope, showShareDialog, ctx,
            downloadProgress, isDownloading, media, creativeDownloadJob, downloader, homeRp
        )
    }

    // Registered as disabled, so system back is not intercepted here and onClose is reached only
    // from the close button.
    BackHandler(false) {
        itf.onClose()
    }

    // beyondViewportPageCount = 0 composes only the visible pages. key = { it } keys pages by
    // index, so a page's remembered state is tied to its position, not its URL.
    Box(Modifier.fillMaxSize()) {
        // 媒体内容区域（支持左右滑动）
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(Background_080C14),
            beyondViewportPageCount = 0,
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.Top,
            key = { it }
        ) { page ->
            MediaPreviewContent(
                modifier = Modifier.fillMaxSize(),
                page = page, mediaUrl = photoUrls[page], showControls = showControls.value,
                showShareDialog = showShareDialog.value, media = media, itf = itf
            )
        }
        // 页码指示器（多媒体时显示）
        if (photoUrls.size > 1) {
            // Visibility of the dots apart from showControls. The row is shown if either flag is
            // true.
            var visible by remember { mutableStateOf(true) }

            // Keyed on the scroll flag, so the dots reappear both when a swipe starts and when it
            // ends, as well as on first composition.
            LaunchedEffect(pagerState.isScrollInProgress) {
                visible = true
            }

            // 控件隐藏时一并隐藏指示器
            LaunchedEffect(Unit) {
                // Only the true-to-false transition of showControls hides the dots. Showing
                // controls does not reset this flag, since the OR below covers that case.
                snapshotFlow { showControls.value }
                    .distinctUntilChanged()
                    .filter { !it }
                    .collectLatest {
                        visible = false
                    }
            }

            // 翻页时显示指示器，停止 2 秒后隐藏
            LaunchedEffect(Unit) {
                // Each settled page shows the dots at once, then debounce waits for 2000 ms
                // without a newer page. For example, if the pager settles on page 1 at t=0 and
                // page 2 at t=1.5 s, only page 2 passes and the dots hide at t=3.5 s. The first
                // emission means the dots also hide about 2 s after entry.
                snapshotFlow { pagerState.settledPage }
                    .distinctUntilChanged()
                    .onEach { visible = true }
                    .debounce(2000L)
                    .collectLatest {
                        visible = false
                    }
            }

            // The dots are never drawn while the share dialog is open, whatever the other flags
            // are.
            if ((showControls.value || visible) && !showShareDialog.value) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 82.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // One dot per URL. The dot at currentPage is opaque white and the rest are
                    // half-transparent.
                    for (index in 0 until photoUrls.size) {
                        val isSelected = pagerState.currentPage == index
                        val indicatorColor = if (isSelected) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.5f)
                        }
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(indicatorColor)
                                .dropShadow(
                                    CircleShape,
                                    Shadow(
                                        radius = 4.5.dp,
                                        color = Color.Black.copy(alpha = 0.25f)
                                    )
                                )
                        )
                    }
                }
            }
        }

        // Publishing is offered only when userInfo is loaded and flagged white. The dialog flag is
        // remembered inside this branch, so it is dropped if the condition turns false.
        if (userInfo?.isWhiteUser == true) {
            var showPublishDialog by remember { mutableStateOf(false) }
            // The button follows the controls overlay, but an open dialog stays open when the
            // controls hide.
            if (showControls.value) {
                ExtendedFloatingActionButton(
                    text = {
                        Text("发布")
                    },
                    icon = {
                        Icon(Icons.Filled.Share, contentDescription = null)
                    },
                    onClick = { showPublishDialog = true },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 40.dp, bottom = 180.dp),
                    shape = CircleShape
                )
            }

            if (showPublishDialog) {
                // The page index and URL are read at composition time, so they follow the pager if
                // it moves while the dialog is open.
                PublishDialog(
                    data = PublishDialogData(
                        media.taskId, pagerState.currentPage,
                        photoUrls[pagerState.currentPage]
                    ),
                    onDismiss = {
                        showPublishDialog = false
                    },
                    visible = showPublishDialog
                )
            }
        }

        // The cover's click clears isPaying on the shared activity-scoped model, which also
        // removes this cover.
        if (refreshTiming) {
            // Closing the cover stops waiting; the request itself runs on.
            LoadingScreen(onClick = {
                homeRp.isPaying.value = false
            })
        }
        // Both flags share one cover whose click does nothing, so the user cannot dismiss it while
        // either is true.
        if (updating || deleting) {
            LoadingScreen(text = "删除中，请稍后", onClick = {})
        }
    }
}

/**
 * Builds one Coil request per URL and renders it at full width. Its height follows the image's
 * aspect ratio.
 */
@Composable
private fun ImagePreview(imageUrl: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on imageUrl, so the request is rebuilt only when the page's URL changes. crossfade(0)
    // gives a zero-length fade, so the image appears without a transition.
    val request = remember(imageUrl) {
        val builder = ImageRequest.Builder(context)
        builder.data(imageUrl)
        builder.crossfade(0)
        builder.build()
    }
    // The ImageLoader is looked up from the global Koin container on each recomposition, not
    // remembered.
    AsyncImage(
        model = request, contentDescription = "预览图片",
        imageLoader = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java),
        modifier = modifier, contentScale = ContentScale.FillWidth
    )
}

/**
 * Renders one page. It shows the image or video by URL suffix, the compliance label, the
 * tap-to-toggle area and the bottom action row, and it hosts the more-menu, share and delete
 * dialogs. Cross-page state comes in as plain values (showControls, showShareDialog), while
 * actions go out through itf. For videos it keeps local play, ready, position, duration and drag
 * state in sync with the shared ExoPlayer. It also hides the controls after 3 s of no change
 * unless a drag or dialog is active.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun MediaPreviewContent(
    modifier: Modifier = Modifier,
    page: Int,
    mediaUrl: String,
    showControls: Boolean,
    showShareDialog: Boolean, media: AigcMedia,
    itf: AigcMediaItf,
) {
    // Same type and parameters as in the parent, so within one owner this returns the parent's
    // instance.
    val vm: AigcMediaRp = koinViewModel<AigcMediaRp> { parametersOf(media) }
    val createdAt by vm.createdAt.collectAsStateWithLifecycle()
    val task by vm.task.collectAsStateWithLifecycle()

    // True when the task is still null or its type is 1 or 2. This flag switches the first button
    // between a more-menu and direct delete, and the main action between "定制数字人" and download.
    val isOfflineMode = task == null || task?.type == 1 || task?.type == 2

    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedVisibilityScope = LocalNavAnimatedContentScope.current
    // The shared-bounds animation matches on this exact string, e.g. taskId 42 on page 3 gives
    // "aigc_media_42_3". The other side of the transition has to build the same key.
    val boundsKey = "aigc_media_${media.taskId}_$page"

    val sharedModifier = with(sharedTransitionScope) {
        modifier
            .sharedBounds(
                rememberSharedContentState(boundsKey),
                animatedVisibilityScope
            )
    }

    // Passed with indication = null so taps toggle the controls without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // 点击媒体区域切换控件显示
    Box(
        sharedModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = itf::onSwitchControlShow
        )
    ) {
        // Page-local menu and dialog flags. With the pager keyed by index, they belong to the page
        // position.
        val coroutineScope = rememberCoroutineScope()
        var showMoreOpDialog by remember { mutableStateOf(false) }
        var showDeleteDialog by remember { mutableStateOf(false) }

        // The check is a case-sensitive suffix test on the raw URL. "a/b.mp4" is a video, but
        // "a/b.MP4" or "a/b.mp4?sig=x" falls through to image.
        val mediaType = if (mediaUrl.endsWith("mp4")) "video" else "image"
        @Suppress("KotlinConstantConditions")
        when (mediaType) {
            "image" -> {
                // 图片预览（适配自适应宽高）
                ImagePreview(
                    mediaUrl, Modifier
                        .systemBarsPadding()
                        .fillMaxSize()
                )
                // createdAt is scaled by 1000 before the check, so it is treated as seconds, e.g.
                // 1_700_000_000 becomes 1_700_000_000_000 ms. The label is drawn only when the
                // time is outside the display window.
                if (!ComplianceLabelUtil.isWithinDisplayWindow(createdAt * 1000L)) {
                    ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                        modifier
                            .systemBarsPadding()
                            .fillMaxWidth(), mediaUrl, mediaType
                    )
                }
            }

            "video" -> {
                // Whatever ExoPlayer Koin provides. Both the listener and the poll below compare
                // currentMediaItem's mediaId with this page's URL, so state from another item
                // never leaks into this page.
                val exoPlayer = koinInject<ExoPlayer>()

                // Re-parsed only when the task's aspectRatio string changes.
                val videoAspectRatio = remember(task?.aspectRatio) {
                    task?.aspectRatio.parseAspectRatio()
                }

                // All five player mirrors are keyed on mediaUrl, so they reset to false or 0 when
                // the page's URL changes.
                var isPlayingState by remember(mediaUrl) { mutableStateOf(false) }
                var isVideoReady by remember(mediaUrl) { mutableStateOf(false) }
                var currentPosition by remember(mediaUrl) { mutableLongStateOf(0L) }
                var duration by remember(mediaUrl) {
                    mutableLongStateOf(0L)
                }
                var isDragging by remember(mediaUrl) { mutableStateOf(false) }

                // 监听播放器状态
                DisposableEffect(mediaUrl) {
                    // Events are applied only while the player's current item is this URL.
                    val listener = object : Player.Listener {
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            if (exoPlayer.currentMediaItem?.mediaId == mediaUrl) {
                                isPlayingState = isPlaying
                            }
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            if (exoPlayer.currentMediaItem?.mediaId == mediaUrl &&
                                playbackState == Player.STATE_READY
                            ) {
                                // READY marks the video ready and takes its duration. ExoPlayer
                                // reports a negative duration when it is unknown, and the coercion
                                // turns that into 0.
                                isVideoReady = true
                                duration = exoPlayer.duration.coerceAtLeast(0L)
                            }
                        }
                    }
                    exoPlayer.addListener(listener)
                    onDispose {
                        // Removed on dispose and whenever mediaUrl changes, so an old page's
                        // listener never writes into a new page's state.
                        exoPlayer.removeListener(listener)
                    }
                }

                // 同步播放器进度
                LaunchedEffect(mediaUrl) {
                    // Polls every 50 ms while the effect is alive, and only when the player is on
                    // this URL and is either ready or playing.
                    while (isActive) {
                        if (exoPlayer.currentMediaItem?.mediaId == mediaUrl && (isVideoReady || isPlayingState)) {
                            // A non-positive duration keeps the last known value, so a momentarily
                            // unknown duration does not reset the slider's range.
                            duration = exoPlayer.duration.takeIf { it > 0L } ?: duration
                            // Position is frozen during a drag so the thumb stays under the finger
                            // instead of jumping back to the playhead.
                            if (!isDragging) {
                                currentPosition = exoPlayer.currentPosition
                            }
                        }
                        delay(50) // 50ms更新一次，足够流畅
                    }
                }

                // 控制栏自动隐藏
                LaunchedEffect(mediaUrl, showControls, isDragging, showShareDialog, showDeleteDialog) {
                    // The share and delete dialogs are composed inside the controls block, so
                    // hiding the controls would remove them. The timer is therefore skipped while
                    // either is open, or while dragging or already hidden.
                    if (!showControls || isDragging || showShareDialog || showDeleteDialog) {
                        return@LaunchedEffect
                    }
                    // 无操作 3 秒后隐藏控制栏
                    delay(3000)
                    if (showControls && !isDragging && !showShareDialog && !showDeleteDialog) {
                        // Any key change cancels the pending delay and starts a new one, so this
                        // toggle fires 3 s after the last change to those inputs.
                        itf.onSwitchControlShow()
                    }
                }

                Box(
                    Modifier
                        .systemBarsPadding()
                        .fillMaxSize()
                ) {
                    LazyVideo(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        url = mediaUrl,
                        ratio = videoAspectRatio
                    )

                    // 底部控制区背景
                    if (showControls) {
                        // Backdrop behind the video controls. Image pages get their own 68 dp band
                        // in the overlay instead.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .navigationBarsPadding()
                                .fillMaxWidth()
                                .height(64.dp)
                                .background(Background_080C14)
                        )
                    }
                    // 进度条和播放时间
                    AnimatedVisibility(
                        visible = showControls && isVideoReady,
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(bottom = 62.dp),
                        enter = fadeIn(tween(200)),
                        exit = fadeOut(tween(300))
                    ) {
                        // The thumb value used during a drag. While idle, the effect below keeps
                        // it equal to currentPosition, so a drag starts from the playhead.
                        var dragPosition by remember(mediaUrl) {
                            mutableLongStateOf(
                                0L
                            )
                        }
                        LaunchedEffect(currentPosition, isDragging) {
                            if (!isDragging) {
                                dragPosition = currentPosition
                            }
                        }

                        // 格式化时间显示
                        val timeFormat: DateFormat = remember { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
                        // Keyed on whichever position is displayed, so the string is reformatted
                        // only when that value changes.
                        val currentTimeStr = remember(if (isDragging) dragPosition else currentPosition) {
                            timeFormat.format(Date(if (isDragging) dragPosition else currentPosition))
                        }
                        val totalTimeStr = remember(duration) {
                            timeFormat.format(Date(duration))
                        }

                        // 底部控制栏（进度条 + 时间）
                        Box(Modifier.fillMaxSize()) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .sizeIn(minHeight = 62.dp)
                                    .padding(bottom = 22.dp)
                            ) {
                                // The play/pause button fades out during a drag, and the time
                                // readout below takes its place.
                                AnimatedVisibility(
                                    visible = !isDragging && isVideoReady,
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .size(40.dp)
                                        .align(Alignment.CenterStart),
                                    enter = fadeIn(spring(dampingRatio = 0.5f, stiffness = 200f)),
                                    exit = fadeOut(animationSpec = tween(300))
                                ) {
                                    // 播放/暂停图标（点击切换）
                                    IconButton(
                                        onClick = {
                                            if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                                        }, modifier = Modifier.fillMaxSize()
                                    ) {
                                        LazyImage(
                                            if (isPlayingState) R.drawable.icon_ai_pause else R.drawable.icon_ai_play,
                                            Modifier.size(
                                                32.dp
                                            ), "player", colorFilter = ColorFilter.tint(Color.White)
                                        )
                                    }
                                }
                                // 拖动进度时显示时间
                                if (isDragging && isVideoReady) {
                                    Row(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .height(32.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            "$currentTimeStr ",
                                            modifier = Modifier.wrapContentSize(),
                                            color = Color.White,
                                            style = MaterialTheme.typography.bodyMedium,
                                            textAlign = TextAlign.Center,
                                        )
                                        Text(
                                            text = "/ $totalTimeStr",
                                            modifier = Modifier.wrapContentSize(),
                                            color = TextImportant_F7F8FA.copy(alpha = 0.5f),
                                            style = MaterialTheme.typography.bodyMedium,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                            // While dragging, the slider shows dragPosition and each move updates
                            // it. On release, seekTo is issued before isDragging is cleared, so
                            // the poll resumes only after the seek has been requested.
                            CustomVideoSlider(
                                if (isDragging) dragPosition else currentPosition,
                                duration,
                                isDragging,
                                { position ->
                                    isDragging = true
                                    dragPosition = position
                                },
                                {
                                    exoPlayer.seekTo(dragPosition)
                                    isDragging = false
                                },
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .height(30.dp)
                                    .offset(y = 7.dp),
                                inactiveTrackColor = Color.Transparent
                            )
                        }
                    }
                }

                // Same label rule as for images, drawn over the video page.
                if (!ComplianceLabelUtil.isWithinDisplayWindow(createdAt * 1000L)) {
                    ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                        modifier
                            .systemBarsPadding()
                            .fillMaxWidth(), mediaUrl, mediaType
                    )
                }
            }
        }

        // Everything below, including the share and delete dialogs, exists only while showControls
        // is true.
        if (showControls) {
            Box(Modifier.fillMaxSize()) {
                // 关闭按钮（左上角）
                CenterAlignedTopAppBar(
                    title = { },
                    modifier = Modifier.align(Alignment.TopCenter),
                    navigationIcon = {
                        IconButton(
                            onClick = { itf.onClose() },
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = Color.Black.copy(alpha = 0.3f),
                                contentColor = TextImportant_F7F8FA
                            ),
                            shape = CircleShape
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "关闭预览",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    },
                    expandedHeight = 44.dp,
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
                // Image pages need this 68 dp backdrop. Video pages already draw a 64 dp band in
                // their own box.
                if (mediaType == "image") {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .fillMaxWidth()
                            .height(68.dp)
                            .background(Background_080C14)
                    )
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .height(68.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(14.dp))
                    // In offline mode this toggles the more-menu. Otherwise it goes straight to
                    // the delete confirmation.
                    Button(
                        onClick = {
                            if (isOfflineMode) {
                                showMoreOpDialog = !showMoreOpDialog
                            } else {
                                showDeleteDialog = true
                            }
                        },
                        modifier = Modifier.size(44.dp, 44.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White.copy(alpha = 0.06f),
                            contentColor = TextNextEmphasis_C9CDD4
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // Icon and content description follow the same mode, "more" or "del".
                        LazyImage(
                            if (isOfflineMode) R.drawable.icon_more else R.drawable.icon_del,
                            Modifier.size(18.dp),
                            if (isOfflineMode) "more" else "del",
                            colorFilter = ColorFilter.tint(TextNextEmphasis_C9CDD4)
                        )
                        // 弹窗向上偏移 48dp
                        val popupOffset = IntOffset(0, -with(LocalDensity.current) { 48.dp.roundToPx() })
                        // The popup is declared inside the button's content, so BottomStart
                        // alignment and the offset are relative to the button.
                        if (showMoreOpDialog) {
                            Popup(
                                alignment = Alignment.BottomStart,
                                offset = popupOffset,
                                onDismissRequest = {
                                    showMoreOpDialog = !showMoreOpDialog
                                },
                                properties = PopupProperties(
                                    // 获取焦点，可响应返回键
                                    focusable = true,
                                    dismissOnBackPress = true,
                                    // 点击外部关闭
                                    dismissOnClickOutside = true
                                )
                            ) {
                                Column(
                                    modifier = Modifier
                                        .width(150.dp)
                                        .wrapContentHeight()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(DashedLine_21FFD6),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    val infoColors = MenuDefaults.itemColors(
                                        textColor = TextImportant_F7F8FA,
                                        leadingIconColor = TextNextEmphasis_C9CDD4
                                    )
                                    // Throttled, and the menu is closed before the info action so
                                    // the popup is gone when it runs.
                                    val onInfoClick = rememberThrottleClick {
                                        showMoreOpDialog = false
                                        itf.onViewInfo(mediaUrl, mediaType, createdAt)
                                    }
                                    DropdownMenuItem(
                                        text = { Text("查看作品信息") },
                                        onClick = onInfoClick,
                                        leadingIcon = { Icon(Icons.Outlined.Info, null) },
                                        colors = infoColors
                                    )
                                    val deleteColors = MenuDefaults.itemColors(
                                        textColor = TextImportant_F7F8FA,
                                        leadingIconColor = TextNextEmphasis_C9CDD4
                                    )
                                    // Delete from the menu does not delete directly. It closes the
                                    // menu and opens the same confirmation as the non-offline
                                    // button.
                                    val onDeleteClick = rememberThrottleClick {
                                        showMoreOpDialog = false
                                        showDeleteDialog = true
                                    }
                                    DropdownMenuItem(
                                        text = { Text("删除作品") },
                                        onClick = onDeleteClick,
                                        leadingIcon = {
                                            Icon(
                                                Icons.Outlined.Delete,
                                                null
                                            )
                                        },
                                        colors = deleteColors
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    // 分享按钮
                    Button(
                        onClick = rememberThrottleClick {
                            itf.onShare()
                        },
                        modifier = Modifier.size(100.dp, 44.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White.copy(alpha = 0.06f),
                            contentColor = Color(0xFFF7F8FA)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = "分享",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                lineHeight = 16.sp,
                                fontWeight = FontWeight.Normal
                            ),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // The label and the action both switch on isOfflineMode. Download passes the
                    // page index and createdAt on to itf.
                    val mainActionText = if (isOfflineMode) "定制数字人" else "下载"
                    val onMainActionClick = rememberThrottleClick {
                        if (isOfflineMode) {
                            itf.onCustomDigitalHuman(mediaType, mediaUrl)
                        } else {
                            itf.onDownload(mediaUrl, page, mediaType, createdAt)
                        }
                    }
                    GradientButton(
                        modifier = Modifier.size(187.dp, 44.dp),
                        text = mainActionText,
                        onClick = onMainActionClick
                    )
                    Spacer(Modifier.width(14.dp))
                }
                // 分享面板
                if (showShareDialog) {
                    // Dismissal, whether by back, outside tap or the panel's own close, goes
                    // through itf.onDismissShare. The dialog spans the full width and is not inset
                    // for system windows.
                    Dialog(
                        onDismissRequest = {
                            itf.onDismissShare()
                        },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false
                        )
                    ) {
                        AigcShareDialog(
                            Modifier, { itf.onDismissShare() }, mediaUrl, mediaType, itf, showShareDialog
                        )
                    }
                }
                // Confirming closes the dialog and then passes the whole AigcMedia to
                // itf.onDelete, not just this page's URL. The other two callbacks only close the
                // dialog.
                if (showDeleteDialog) {
                    ConfirmDialog(
                        "删除内容?",
                        "将删除本次生成的全部内容",
                        "删除",
                        "取消",
                        {
                            showDeleteDialog = false
                            itf.onDelete(media)
                        },
                        {
                            showDeleteDialog = false
                        },
                        {
                            showDeleteDialog = false
                        }
                    )
                }
            }
        }
    }
}
