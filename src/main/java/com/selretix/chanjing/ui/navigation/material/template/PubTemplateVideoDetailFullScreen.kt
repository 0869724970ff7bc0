/*
 * Shows a published template's preview video full screen, with a WeChat share button and a "做同款"
 * button that opens the editor after login. PubTemplateVideoDetailFullScreen reads detail state
 * from a Koin view model built from the navigation item. It uses the navigation values as
 * fallbacks and passes plain values to EditorTemplateVideoDetailContent. That function draws the
 * video or cover, the title, a progress line and the buttons, and drives a Koin-provided
 * ExoPlayer. It acts on the player only while the player's current media id equals the video URL.
 * The progress fraction comes from a 50 ms polling loop and is drawn by VideoProgress.
 */
package com.selretix.chanjing.ui.navigation.material.template

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.ui.activity.editor.EditorSource
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.buttonBackground
import com.selretix.chanjing.ui.theme.background_080C14
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Screen entry: combines the view model's loaded detail with the navigation item, shows view-model
 * events as toasts and adds the share button over the shared content layout.
 */
@Composable
fun PubTemplateVideoDetailFullScreen(
    humanItem: com.selretix.chanjing.nav.PubTemplateVideoDetail,
) {
    // The navigation item is handed to the view model's constructor through parametersOf, so the
    // view model loads detail for this template.
    val vm = koinViewModel<PubTemplateVideoDetailRp> { parametersOf(humanItem) }
    val state by vm.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the page-show event is reported once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        reportEvent(SimpleReport.videoDetailPageShow(humanItem.pageFrom))
    }

    // Keyed on the view model, so event collection starts again only if a different view model
    // instance is supplied; each ShowMessage becomes a toast.
    LaunchedEffect(vm) {
        vm.events.collectLatest { event ->
            when (event) {
                is PubTemplateVideoDetailEvent.ShowMessage -> event.message.toast()
            }
        }
    }

    val navigator = com.selretix.chanjing.common.locals.localNavController.current
    // The cast requires the hosting activity to be a FragmentActivity, because startMakeSame needs
    // one for the login check and the editor launch.
    val activity = LocalActivity.current as FragmentActivity
    val detail = state.detail
    // Each displayed field prefers the loaded detail and falls back to the navigation value when
    // the detail is null or blank. For example, detail name "" and navigation name "A" gives the
    // title "A".
    val title = detail?.name?.takeIf { it.isNotBlank() } ?: humanItem.name
    val cover = detail?.cover?.takeIf { it.isNotBlank() } ?: humanItem.cover
    val previewVideo = detail?.previewVideo?.takeIf { it.isNotBlank() }
        ?: humanItem.videoUrl
        .orEmpty()
    // A width or height of zero or less falls back to the navigation value, then to a 1080x1920
    // portrait frame, so the aspect ratio below never divides by zero.
    val width = detail?.width?.takeIf { it > 0 } ?: humanItem.width.takeIf { it > 0 } ?: 1080
    // For example, a detail height of 0 with a navigation height of 1280 gives 1280, and 0 in both
    // gives 1920.
    val height = detail?.height?.takeIf { it > 0 } ?: humanItem.height.takeIf { it > 0 } ?: 1920
    // The share button appears only when validateDetail accepts the current detail. The click
    // handler runs the same check again, so it shares whatever detail is valid at the time of the
    // tap.
    val canShow = vm.validateDetail(vm.mutableState.value.detail) != null

    Box(Modifier.fillMaxSize()) {
        // Loading and error are fixed to false and null here, so the overlay in the content never
        // shows on this screen and the retry action does nothing.
        EditorTemplateVideoDetailContent(
            title = title,
            videoUrl = previewVideo,
            coverUrl = cover,
            videoWidth = width,
            videoHeight = height,
            isLoading = false,
            errorMessage = null,
            showRetry = true,
            showMakeSame = true,
            onBack = { navigator.popBackStack() },
            onRetry = {},
            onMakeSame = { startMakeSame(activity, humanItem) }
        )

        // The share button sits top right under the status bar. Clicks are throttled to one per
        // 3000 ms and are disabled while state.sharing is true, which limits repeated share
        // requests.
        if (canShow) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(end = 14.dp, top = 2.dp)
                    .size(40.dp)
                    .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                    .throttleClickable(
                        onClick = { vm.validateDetail(vm.mutableState.value.detail)?.let(vm::shareToWechat) },
                        enabled = !state.sharing,
                        interval = 3000
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.share_white_24dp),
                    contentDescription = "分享到微信",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}


/**
 * Opens the editor on this published template ("做同款"), after login.
 */
private fun startMakeSame(activity: FragmentActivity, item: PubTemplateVideoDetail) {
    // The editor starts only through checkLoginAndDo. It opens on this template's id, with no team
    // template and with TEMPLATE as the source.
    activity.checkLoginAndDo {
        VideoEditorLauncher.create()
            .setTemplateId(item.id)
            .setTeamTemplateId(null)
            .setSource(EditorSource.TEMPLATE)
            .launch(activity)
    }
}

/**
 * Reusable full-screen layout: the video area fills all height left above the progress line and
 * the button. The video is scaled to the container width using the given aspect ratio, and the
 * back button floats top left.
 */
@Composable
fun EditorTemplateVideoDetailContent(
    title: String,
    videoUrl: String,
    coverUrl: String,
    videoWidth: Int,
    videoHeight: Int,
    isLoading: Boolean,
    errorMessage: String?,
    showRetry: Boolean,
    showMakeSame: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onMakeSame: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The player is resolved from Koin, not created here. Each control below first checks that the
    // player's current media id is this URL, so it never pauses or restarts a different video.
    val exoPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    val activity = LocalActivity.current as android.app.Activity
    // Non-positive sizes fall back to 1080x1920. For example, the defaults give 1080 / 1920 =
    // 0.5625, and this ratio is never divided by zero below.
    val safeWidth = if (videoWidth > 0) videoWidth else 1080
    val safeHeight = if (videoHeight > 0) videoHeight else 1920
    val videoAspectRatio = safeWidth.toFloat() / safeHeight

    val density = LocalDensity.current
    val windowInfo = androidx.compose.ui.platform.LocalWindowInfo.current
    // Starts from the window's container width, so the first frame has a usable height before
    // onSizeChanged reports the real width of the video box.
    var containerWidthPx by remember { mutableIntStateOf(windowInfo.containerSize.width) }
    // Keyed on the URL, so a new video starts its progress line from zero.
    var videoProgress by remember(videoUrl) { mutableFloatStateOf(0f) }

    // Draw edge to edge behind a transparent status bar
    val window = activity.window
    // LAYOUT_FULLSCREEN lets content draw under the transparent status bar. This is why the back
    // and share buttons apply statusBarsPadding. These window settings are applied again on every
    // recomposition.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = android.graphics.Color.TRANSPARENT
    // Resumes playback when the lifecycle resumes and pauses it on pause or when the effect
    // leaves. Both steps happen only if the player still holds this URL. The effect restarts when
    // the URL changes.
    LifecycleResumeEffect(videoUrl) {
        if (videoUrl.isNotBlank() && exoPlayer.currentMediaItem?.mediaId == videoUrl) {
            exoPlayer.play()
        }
        onPauseOrDispose {
            if (videoUrl.isNotBlank() && exoPlayer.currentMediaItem?.mediaId == videoUrl) {
                exoPlayer.pause()
            }
        }
    }

    // Height follows the measured width divided by the aspect ratio. For example, 1080 px / 0.5625
    // = 1920 px, which is then turned into dp with the current density.
    val videoHeightDp: Dp = with(density) {
        (containerWidthPx.toFloat() / videoAspectRatio).toDp()
    }
    // The empty click handler takes taps on the page background, so they do nothing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .throttleClickable {}
            .background(background_080C14),
    ) {
        // Bottom-arranged column: the weighted video box takes the free height, and the progress
        // line, the button and the spacers keep their fixed sizes below it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's modifier applies only to this video box. onSizeChanged feeds
            // containerWidthPx, and clipToBounds cuts off a video whose required height is taller
            // than the box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .onSizeChanged { containerWidthPx = it.width }
                    .clipToBounds()
                    .weight(1f)
            ) {
                // The video is shown when there is a URL. Otherwise the cover image is shown if
                // there is one, and otherwise this area stays empty.
                if (videoUrl.isNotBlank()) {
                    val posterUrl = coverUrl.takeIf { it.isNotBlank() }
                    LazyVideo(
                        url = videoUrl,
                        cover = posterUrl,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .requiredHeight(videoHeightDp)
                            .background(background_080C14)
                            .throttleClickable {
                                // A tap toggles play and pause, but only while the player is on
                                // this video.
                                if (exoPlayer.currentMediaItem?.mediaId == videoUrl) {
                                    if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                                }
                            },
                        ratio = videoAspectRatio
                    ) { videoState ->
                        LaunchedEffect(videoUrl, videoState.isActive, videoState.isReady, videoState.isPlaying) {
                            // Repeat-one and unmute are applied once each time the player switches
                            // onto this media. The effect restarts whenever the URL or the active,
                            // ready or playing flags change.
                            var configured = false
                            while (isActive && videoState.isActive) {
                                if (exoPlayer.currentMediaItem?.mediaId == videoUrl) {
                                    if (!configured) {
                                        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                                        exoPlayer.unmute()
                                        configured = true
                                    }
                                    // When the duration is not yet known or is zero, progress is
                                    // 0. For example, a position of 3000 ms in a 12000 ms video
                                    // gives 0.25, clamped into 0..1.
                                    val duration = exoPlayer.duration
                                    videoProgress = if (duration > 0) {
                                        (exoPlayer.currentPosition.toFloat() / duration).coerceIn(
                                            0f,
                                            1f
                                        )
                                    } else {
                                        0f
                                    }
                                } else {
                                    // Cleared so repeat and unmute are applied again if the player
                                    // comes back to this URL.
                                    configured = false
                                }
                                // Polls every 50 ms, and the progress line updates at that rate.
                                delay(50)
                            }
                        }

                        // The play icon covers the video only when the video is active and ready
                        // but paused.
                        if (videoState.isActive && videoState.isReady && !videoState.isPlaying) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_play_61),
                                contentDescription = "播放",
                                modifier = Modifier
                                    .size(120.dp)
                                    .align(Alignment.Center),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                } else if (coverUrl.isNotBlank()) {
                    // Cover-only fallback: cropped into the same width and aspect-ratio height as
                    // the video would have.
                    LazyImage(
                        model = coverUrl,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .requiredHeight(videoHeightDp)
                            .background(background_080C14),
                        scale = ContentScale.Crop,
                        contentDescription = title
                    )
                }

                // A dark gradient at the bottom of the video area keeps the white title readable
                // over bright frames.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(90.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Black.copy(alpha = 0f),
                                    Color.Black.copy(alpha = 0.8f)
                                )
                            )
                        )

                )
                // Title and AI-content notice, pinned to the bottom left of the video area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is kept to one line, and a long title ends with an ellipsis.
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 14.sp,
                        softWrap = false,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .align(Alignment.Start)
                    )
                    Spacer(Modifier.height(2.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp)
                            .align(Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.warn_20),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color(0xFF75787E),
                        )
                        Spacer(Modifier.width(2.dp))
                        // A fixed notice that the content was generated by AI, shown under every
                        // title.
                        Text(
                            text = "该内容由AI深度合成，请确认内容真实性",
                            color = Color(0xFF75787E),
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Spacer(Modifier.height(15.dp))
                }

                // The overlay covers the video area while loading or on error. When both are set,
                // the spinner takes priority.
                if (isLoading || errorMessage != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(background_080C14.copy(alpha = 0.92f)),
                        contentAlignment = Alignment.Center
                    ) {
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Here errorMessage is non-null because isLoading is false, so
                                // orEmpty only satisfies the nullable type.
                                Text(
                                    text = errorMessage.orEmpty(),
                                    color = Color(0xFFC9CDD4),
                                    fontSize = 14.sp,
                                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                                    modifier = Modifier.padding(horizontal = 24.dp)
                                )
                                // The retry text appears only when showRetry is set, and it calls
                                // onRetry through the throttled click.
                                if (showRetry) {
                                    Spacer(Modifier.height(12.dp))
                                    Text(
                                        text = "重试",
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        modifier = Modifier.throttleClickable(onClick = onRetry)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // A 1 dp line under the video, filled from the start to the polled progress.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
            ) {
                VideoProgress(videoProgress)
            }
            Spacer(Modifier.height(12.dp))
            // When showMakeSame is false, the button is disabled and its text is drawn at 0.8
            // alpha instead of 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 20.dp)
                    .buttonBackground(showMakeSame)
                    .throttleClickable(
                        enabled = showMakeSame,
                        onClick = onMakeSame
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "做同款",
                    color = Color.White.copy(alpha = if (!showMakeSame) 0.8f else 1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                )
            }
            Spacer(Modifier.height(12.dp))
            // Adds bottom space equal to the navigation bar height, so the button clears the
            // system bar.
            Spacer(Modifier.navigationBarsPadding())
        }
        // Declared after the column, so the back button is drawn above the video.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 14.dp, top = 2.dp)
                .throttleClickable(onClick = onBack),
        ) {
            Image(
                painter = painterResource(id = R.drawable.back_gray),
                contentDescription = "返回",
                modifier = Modifier.size(40.dp)
            )
        }
    }
}


/**
 * Draws a white 1 dp bar whose width is the clamped fraction. For example, 1.3 fills the full
 * width and -0.2 draws nothing.
 */
@Composable
fun VideoProgress(progress: Float) {
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth(progress.coerceIn(0f, 1f))
            .background(Color.White)
    )
}
