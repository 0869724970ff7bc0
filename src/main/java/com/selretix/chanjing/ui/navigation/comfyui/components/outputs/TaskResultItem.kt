/*
 * Renders one task result as a card chosen by the task's output type, with image or video previews
 * for http URLs and a typed placeholder for anything else. A video preview registers its own
 * PlayerView under its URL in the activity-scoped VideoPositionRp, and on every layout pass it
 * reports its distance from the window centre to that view model. While the view model's playUrl
 * names this URL and muteFlag is true, the thumbnail is hidden so the PlayerView shows through,
 * and a progress bar is polled every 16 ms. A blocking media probe run on the IO dispatcher
 * decides whether a mute toggle appears.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.video.videoFrameMillis
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.ReturnCode
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideo
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import kotlin.math.hypot

@Composable
private fun VideoThumbnailDisplay(
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    // The cast throws if the host is not a FragmentActivity, and scoping VideoPositionRp to the
    // activity gives every video tile the same instance, and so the same maps and flows.
    val activity = LocalActivity.current as FragmentActivity
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    val navController = localNavController.current
    val scope = rememberCoroutineScope()
    val viewModel: VideoPositionRp = koinViewModel(viewModelStoreOwner = activity)
    viewModel.volumeSystem.collectAsStateWithLifecycle()

    val volumeLocalState = viewModel.volumeLocal.collectAsStateWithLifecycle()
    // Inflated once per composition of this tile, with no parent, and reused across recompositions
    // so the view handed to the view model and to AndroidView is the same object.
    val reusablePlayerView = remember {
        LayoutInflater.from(activity).inflate(R.layout.player_view, null) as PlayerView
    }
    // Runs on every recomposition; when the URL already maps to this view, the copied map equals
    // the current one and the StateFlow does not emit again. Two tiles with the same URL overwrite
    // each other's entry.
    viewModel.playerSource.update {
        LinkedHashMap(it).apply { put(videoUrl, reusablePlayerView) }
    }
    val state = viewModel.muteFlag.collectAsStateWithLifecycle()
    val playUrl: InfoVideo? = viewModel.playUrl.collectAsStateWithLifecycle().value
    // True only for the tile whose URL equals the view model's current playUrl; a null playUrl
    // makes it false everywhere.
    val showThumbnail = playUrl?.url == videoUrl

    // The first request decodes the frame at 1000 ms into the video, caches it under the URL
    // itself and falls back to a transparent drawable on error.
    val bitmapImageRequest = remember {
        mutableStateOf(
            ImageRequest.Builder(activity).data(videoUrl)
                .videoFrameMillis(1000)
                .memoryCacheKey(videoUrl)
                .error(ColorDrawable(Color.Transparent.toArgb()))
                .crossfade(false)
                .build()
        )
    }
    // Each bitmapRes emission replaces the request: an entry for this URL is loaded directly,
    // otherwise the frame-at-1000-ms request is rebuilt. Keying on videoUrl restarts the
    // collection when the URL changes.
    LaunchedEffect(videoUrl) {
        viewModel.bitmapRes.onEach {
            bitmapImageRequest.value = it[videoUrl]?.run {
                ImageRequest.Builder(activity)
                    .data(this)
                    .crossfade(false)
                    .build()
            } ?: ImageRequest.Builder(activity)
                .data(videoUrl)
                .videoFrameMillis(1000)
                .memoryCacheKey(videoUrl)
                .error(ColorDrawable(Color.Transparent.toArgb()))
                .crossfade(false)
                .build()
        }.launchIn(this)
    }
    // When the tile leaves composition, its distance is cleared so a removed tile no longer
    // reports a position.
    DisposableEffect(player) {
        onDispose {
            viewModel.updateDistance(videoUrl, null)
        }
    }
    // The container size is in pixels, the same space as boundsInWindow, so checkVideoPosition can
    // compare them directly.
    val screenWidth = LocalWindowInfo.current.containerSize.width.toFloat()
    val screenHeight = LocalWindowInfo.current.containerSize.height.toFloat()
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .onGloballyPositioned { layoutCoordinates ->
                val rect = layoutCoordinates.boundsInWindow()
                // A new coroutine is launched for every position change, for instance on each
                // scroll frame, and each one reports the latest bounds.
                scope.launch {
                    checkVideoPosition(
                        videoUrl = videoUrl,
                        viewModel = viewModel,
                        screenWidth = screenWidth,
                        screenHeight = screenHeight,
                        rect = rect
                    )
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        updateTransition(
            targetState = if (showThumbnail && state.value == true) {
                PlayerState.Hidden
            } else {
                PlayerState.Visible
            },
            "player_visibility_transition"
        )
        val thumbnailModifier = Modifier
            .background(color = Color.White.copy(alpha = 0.06f))
            .fillMaxSize()
        // A faint white backdrop stays beneath everything, so the tile is not empty while the
        // thumbnail loads or after it fails to the transparent drawable.
        Box(modifier = thumbnailModifier)
        // Returns the remembered view rather than creating one; onRelease unbinds the player from
        // it when the AndroidView is released.
        AndroidView(
            factory = { reusablePlayerView },
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            onRelease = { playerView -> playerView.player = null }
        )
        // The thumbnail is drawn above the PlayerView and is removed only in the playing case,
        // which uncovers the video.
        if (!(showThumbnail && state.value == true)) {
            val contentModifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
            AsyncImage(
                model = bitmapImageRequest.value,
                contentDescription = "视频缩略图",
                imageLoader = KoinJavaComponent.get(ImageLoader::class.java),
                modifier = contentModifier,
                contentScale = ContentScale.Crop
            )
        }
        val localViewModelStoreOwner = LocalViewModelStoreOwner.current
        // error throws IllegalStateException, so this composable needs a ViewModelStoreOwner in
        // scope.
        if (null == localViewModelStoreOwner) {
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // Unlike VideoPositionRp, this view model comes from the nearest ViewModelStoreOwner
        // rather than from the activity.
        val viewModel2: ComfyuiRp = koinViewModel(viewModelStoreOwner = localViewModelStoreOwner)
        val info = viewModel2.userInfo.collectAsStateWithLifecycle().value
        // A null userInfo counts as false, so the 42×17 dp logo in the bottom-end corner is shown
        // only once isWhiteUser is known to be true.
        if (info?.isWhiteUser == true) {
            val boxModifier2 = Modifier.align(Alignment.BottomEnd)
                .padding(end = 12.dp, bottom = 12.dp)
                .size(width = 42.dp, height = 17.dp)
            LazyImage(
                modifier = boxModifier2,
                model = R.drawable.waterlogo
            )
        }
        if (showThumbnail && state.value == true) {
            // Both values are seeded from the player and remembered only inside this branch, so
            // they start again from the player each time the tile begins playing.
            val currentPosition = remember { mutableLongStateOf(player.currentPosition) }
            val totalDuration = remember { mutableLongStateOf(player.duration) }

            // 每帧更新播放进度
            LaunchedEffect(Unit) {
                // Duration and position are both polled, as the duration stays unset until the clip
                // is prepared.
                while (true) {
                    totalDuration.longValue = player.duration
                    currentPosition.longValue = player.currentPosition
                    // 16 ms is about one frame at 60 Hz; the loop ends when the branch leaves
                    // composition and its effect is cancelled.
                    delay(16)
                }
            }
            val accessibilityService = currentPosition.longValue
            val accessibilityEvent = totalDuration.longValue
            val platformTextInputService = Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(2.dp)
            // The polled position and duration are the first two arguments, and both callbacks are
            // empty lambdas.
            CustomVideoSlider(
                accessibilityService,
                accessibilityEvent,
                false,
                {},
                {},
                platformTextInputService,
                false
            )
        }
        // Starts at false, so no button is shown until the probe returns, and the probe runs again
        // whenever videoUrl changes.
        val audioAvailable = produceState(false, videoUrl) {
            value = withContext(Dispatchers.IO) {
                checkAudioExists(videoUrl)
            }
        }
        // The toggle treats only exactly 0f as muted: 0f becomes 1f and any other level becomes
        // 0f.
        if (audioAvailable.value) {
            Button(
                onClick = {
                    viewModel.updateVolumeLocal(if (volumeLocalState.value == 0f) 1f else 0f)
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .align(Alignment.BottomEnd)
                    .size(28.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF434343).copy(alpha = 0.5f),
                    contentColor = TextImportant_F7F8FA
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The icon follows the same rule, with 0f picking ic_playing_only and any other
                // level picking ic_sound_on.
                if (volumeLocalState.value == 0f) {
                    LazyImage(
                        modifier = Modifier.size(16.dp),
                        scale = ContentScale.Inside,
                        model = R.drawable.ic_playing_only
                    )
                } else {
                    LazyImage(
                        modifier = Modifier.size(16.dp),
                        scale = ContentScale.Inside,
                        model = R.drawable.ic_sound_on
                    )
                }
            }
        }
    }
}

// Probes the video's streams and reports whether any of them is an audio track.
private fun checkAudioExists(videoUrl: String): Boolean {
    return try {
        val session = MediaInformationSession.create(
            arrayOf(
                "-v", "error", "-hide_banner", "-print_format", "json",
                "-show_format", "-show_streams", "-show_chapters", "-i", videoUrl
            )
        )
        // This blocks for up to 5000 ms while the media information is read, which is why the
        // caller moves it onto Dispatchers.IO.
        FFmpegKitConfig.getMediaInformationExecute(session, 5000)
        // A failed or timed-out probe returns false, which keeps the mute button hidden.
        if (!ReturnCode.isSuccess(session.returnCode)) return false
        val streams = session.mediaInformation?.streams ?: return false
        streams.any { it.type.equals("audio", ignoreCase = true) }
    } catch (e: Exception) {
        // Any exception from building or running the probe counts as having no audio, so it never
        // surfaces into composition.
        false
    }
}

/**
 * Writes one value into the view model for the URL: the distance in pixels from the tile's centre
 * to the window centre, or null when the tile is partly off-window or too far from the centre.
 */
private fun checkVideoPosition(
    videoUrl: String,
    viewModel: VideoPositionRp,
    screenWidth: Float,
    screenHeight: Float,
    rect: Rect
) {
    val centerInWindow = rect.center

    // Only items lying entirely inside the window report a distance; a partly clipped item clears
    // its distance.
    val isVisibleOnScreen = rect.left >= 0 &&
            rect.top >= 0 &&
            rect.right <= screenWidth &&
            rect.bottom <= screenHeight

    if (!isVisibleOnScreen) {
        viewModel.updateDistance(videoUrl, null)
        return
    }

    // Despite its name, this holds the window's centre point; for 1080×2400 it is (540, 1200).
    val screenRect = Offset(screenWidth / 2f, screenHeight / 2f)
    val distanceNowToCenter = hypot(
        (centerInWindow.x - screenRect.x),
        (centerInWindow.y - screenRect.y)
    )
    // Threshold is 30% of the window diagonal, e.g. 1080x2400 px gives hypot ≈ 2631.8, so ≈ 789.5
    // px; items whose centre is farther from the window centre clear their distance.
    val thresholdDistance = hypot(screenWidth, screenHeight) * 0.3f
    if (distanceNowToCenter <= thresholdDistance) {
        viewModel.updateDistance(
            videoUrl,
            distanceNowToCenter.toInt()
        )
    } else {
        viewModel.updateDistance(videoUrl, null)
    }
}

/**
 * Picks a preview by mediaType, and only for URLs starting with "http"; a null URL, another scheme
 * or an unknown type leads to the placeholder.
 */
@Composable
fun MediaContentDisplay(item: OutItem, mediaType: String, modifier: Modifier = Modifier) {
    val urlPic = item.urlPic
    val urlVideo = item.urlVideo
    val context = LocalContext.current
    when {
        mediaType == "image" && urlPic?.startsWith("http") == true -> {
            LazyImage(
                model = urlPic,
                modifier = modifier.clip(RoundedCornerShape(4.dp)),
                alignment = Alignment3div4,
                requestBuilder = { crossfade(true) }
            )
            // Runs once per image URL and again only when the URL changes.
            LaunchedEffect(urlPic) {
                MediaFileUtil.getImageSize(urlPic)
            }
            // The label is emitted as a sibling of the image in the caller's layout, filling the
            // parent's size.
            ComplianceLabelComposeUI.AiWaterMaskItem(modifier = Modifier.fillMaxSize())
        }
        mediaType == "video" && urlVideo?.startsWith("http") == true -> {
            // Everything playback-related lives in VideoThumbnailDisplay; this branch only adds
            // the size lookup and the label.
            VideoThumbnailDisplay(
                videoUrl = urlVideo,
                modifier = modifier
            )
            LaunchedEffect(urlVideo) {
                MediaFileUtil.getVideoSize(urlVideo)
            }
            ComplianceLabelComposeUI.AiWaterMaskItem(modifier = Modifier.fillMaxSize())
        }
        else -> {
            // A type of "video" gets the video placeholder icon, and every other type gets the
            // image icon; the text names the type, with a generic word for unknown ones.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(
                        id = if (mediaType == "video") R.drawable.ic_placeholder_video
                        else R.drawable.ic_placeholder_img_normal
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color(0xFF4CAF50)
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = when (mediaType) {
                        "video" -> "视频"
                        "image" -> "图片"
                        "text" -> "文案"
                        else -> "内容"
                    },
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun TaskResultItem(
    modifier: Modifier = Modifier,
    task: ComfyTask,
    state: UiState<OutItem>,
    index: Int,
    itf: TaskItf
) {
    // Output types other than "image", "video" and "text" render nothing at all.
    when (task.outType) {
        "image", "video" -> {
            // Both media types share one card, which receives the index as i together with the
            // task, its state and the callbacks.
            MediaTaskResultCard(
                modifier = modifier,
                i = index,
                task = task,
                state = state,
                itf = itf
            )
        }
        "text" -> {
            TextTaskResultCard(
                text = task.id,
                state = state,
                modifier = modifier
            )
        }
    }
}
