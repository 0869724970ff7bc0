/*
 * Renders one video cell in Compose. Every cell shares a single ExoPlayer taken from Koin, and a
 * cell plays only while the model's current url equals its own url. A preview image (a saved frame
 * file, the cover, or a frame taken from the url) stays on screen until the player reports its
 * first rendered frame. A VideoPlayerListener writes player events into remembered states, and
 * those states build the decorations passed to content. On pause or dispose the cell hands its
 * position and a release callback to the model, which can capture the shown frame before the view
 * is detached.
 */
package com.selretix.chanjing.ui.common.components.video

import android.view.LayoutInflater
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent

@Composable
fun LazyVideo(
    modifier: Modifier = Modifier,
    model: LazyVideoModel = koinViewModel(),
    url: String,
    cover: String? = null,
    keepAspectRatio: Boolean = false,
    maxRatio: Float? = null,
    ratio: Float? = null,
    content: @Composable BoxScope.(LazyVideoDecorationsState) -> Unit = {}
) {
    val context = LocalContext.current
    val windowInfo = LocalWindowInfo.current
    val windowWidth = windowInfo.containerSize.width.toFloat()
    val windowHeight = windowInfo.containerSize.height.toFloat()
    val curPlayingUrl by model.curVideoUrl.collectAsStateWithLifecycle()
    val videoProgressMap by model.progressClt.collectAsStateWithLifecycle()
    val videoFrameMap by model.frameClt.collectAsStateWithLifecycle()
    
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    val savedPosition = videoProgressMap[url] ?: 0L
    // A saved frame whose file no longer exists is ignored, so the preview falls back to the cover
    // or to the url.
    val savedFrame = videoFrameMap[url]?.takeIf { it.file.exists() }
    // The preview source is chosen in this order: the saved frame file, then the cover, then the
    // video url itself.
    val previewModel: Any? = savedFrame?.file ?: cover ?: url
    val onStartExecute: ImageRequest.Builder.() -> Unit = when {
        // The memory cache is skipped for saved frames, so the image is read from the file each
        // time.
        savedFrame != null -> remember<ImageRequest.Builder.() -> Unit> {
            { memoryCachePolicy(CachePolicy.DISABLED) }
        }
        cover != null -> remember<ImageRequest.Builder.() -> Unit> { { } }
        // Without a saved frame or cover the thumbnail is taken from the video at the saved position
        else -> remember<ImageRequest.Builder.() -> Unit>(savedPosition) {
            { videoFrameMillis(savedPosition) }
        }
    }
    
    val mediaItem = remember(url) {
        MediaItem.Builder()
            .setUri(url)
            .setMediaId(url)
            .build()
    }
    
    val isVideoFirstFrameRendered = remember(url) { mutableStateOf(false) }
    // This starts as true only if the shared player already holds this url's item and is playing.
    val isVideoPlaying = remember(url) { mutableStateOf(player.isCurrentMediaItem(url) && player.isPlaying) }
    val videoRatio = remember(url) { mutableStateOf<Float?>(null) }
    val hasAudio = remember(url) { mutableStateOf(false) }
    // The preview is hidden once the first frame is rendered. It is also hidden when a saved frame
    // was taken at a different point than the saved position. For example, a frame at 5000 with a
    // position of 5000 is shown, but the same frame with a position of 7000 is not.
    val showPreviewCover = !isVideoFirstFrameRendered.value &&
            (savedFrame == null || savedFrame.progress == savedPosition)
    
    val embeddedPlayer = remember(url) {
        // The view is inflated once per url with no parent. The AndroidView below hosts it, and
        // the release callback and pause handling detach the player from it.
        LayoutInflater.from(context).inflate(R.layout.composable_lazy_video, null) as PlayerView
    }
    // The model receives this as a callback; when asked for a frame it copies the shown frame from
    // the player's texture, then it detaches the view and resets the playback flags for this url.
    val releasePlayerView = remember(url, embeddedPlayer) {
        { requestFrame: Boolean ->
            val frame = if (requestFrame) (embeddedPlayer.videoSurfaceView as? TextureView)?.bitmap else null
            embeddedPlayer.player = null
            isVideoFirstFrameRendered.value = false
            isVideoPlaying.value = false
            hasAudio.value = false
            frame
        }
    }
    
    // The effect restarts when url or curPlayingUrl changes, and its body runs again on each
    // resume.
    LifecycleResumeEffect(url, curPlayingUrl) {
        val listener = VideoPlayerListener(
            player,
            url,
            isVideoFirstFrameRendered,
            isVideoPlaying,
            videoRatio,
            hasAudio,
        )
        // Every cell adds a listener, whether or not it is playing. The listener filters events by
        // mediaId, so only the cell owning the current item updates its state.
        player.addListener(listener)
        if (curPlayingUrl == url) {
            // The release callback is registered under this url before the view is attached, so
            // the model can later ask this cell for its frame.
            model.frameCallbacks.update { it + (url to releasePlayerView) }
            embeddedPlayer.player = player
            // If the player already holds this item, it is not reset. It keeps its current
            // position instead of seeking back to savedPosition.
            if (!player.isCurrentMediaItem(url)) {
                player.setMediaItem(mediaItem, savedPosition)
                player.prepare()
            }
            player.play()
        }
        
        onPauseOrDispose {
            val videoPosition = player.currentPosition
            // A position above zero means this item has played, so the model takes the position
            // and frame, and its answer decides whether to pause. Otherwise the callback is only
            // removed, and the player pauses only if a callback was still registered.
            val shouldPause = if (player.isCurrentMediaItem(url) && player.currentPosition > 0L) {
                model.handoffFrame(url, videoPosition, releasePlayerView)
            } else {
                model.removeCallback(url, releasePlayerView) != null
            }
            // The extra checks avoid pausing after another cell has already switched the shared
            // player to its own item.
            if (shouldPause && player.isCurrentMediaItem(url) && player.isPlaying) {
                player.pause()
            }
            player.removeListener(listener)
            // The view is detached on every pause or dispose, so an inactive cell never keeps
            // drawing the shared player.
            embeddedPlayer.player = null
        }
    }
    
    // New decorations are built only when one of these inputs changes.
    val decorations = remember(url, curPlayingUrl, isVideoPlaying.value, isVideoFirstFrameRendered.value, hasAudio.value) {
        LazyVideoDecorationsState(
            url == curPlayingUrl,
            isVideoPlaying.value,
            isVideoFirstFrameRendered.value,
            hasAudio.value
        )
    }
    
    // A valid explicit ratio wins. Otherwise the ratio reported by the video size is used, and it
    // stays null until that size is known.
    val requestedRatio = ratio
        ?.takeIf { it.isFinite() && it > 0f }
        ?: videoRatio.value
    val maxAllowedRatio = maxRatio
        ?.takeIf { it.isFinite() && it > 0f }
    // For example, a requested ratio of 2.0 with a max of 1.5 gives 1.5, and a requested 0.5 with
    // the same max stays 0.5.
    val fixedContainerRatio = when {
        requestedRatio != null -> if (maxAllowedRatio != null) {
            requestedRatio.coerceAtMost(maxAllowedRatio)
        } else {
            requestedRatio
        }
        // Falls back to 3:4 while the video ratio is still unknown
        else -> if (keepAspectRatio) 3f / 4f else null
    }
    // This is true only when the cap actually cut the ratio, as with 2.0 against a container of
    // 1.5.
    val limitedWidthByHeight = keepAspectRatio &&
        requestedRatio != null &&
        fixedContainerRatio != null &&
        requestedRatio > fixedContainerRatio
    
    BoxWithConstraints(
        modifier = modifier.then(
            if (keepAspectRatio && fixedContainerRatio != null) {
                Modifier.aspectRatio(fixedContainerRatio)
            } else {
                Modifier
            }
        ).onGloballyPositioned { coordinates ->
                model.reportBoundsAndVisibilityIfNeeded(
                    url,
                    coordinates.boundsInWindow(),
                    windowWidth,
                    windowHeight,
                )
            }
    ) {
        val displayRatio = requestedRatio
        // The ratio is 0 when a max dimension is zero. For example, 1080 by 1920 gives 0.5625.
        val containerRatio = remember(constraints.maxWidth, constraints.maxHeight) {
            val maxWidthPx = constraints.maxWidth.toFloat()
            val maxHeightPx = constraints.maxHeight.toFloat()
            if (maxWidthPx > 0f && maxHeightPx > 0f) maxWidthPx / maxHeightPx else 0f
        }
        
        val alignment = when {
            limitedWidthByHeight -> Alignment.Center
            keepAspectRatio -> Alignment.Center
            // Portrait videos that are narrower than the container use Alignment3div4; all other
            // cases are centered.
            displayRatio != null && displayRatio < 1f && displayRatio < containerRatio -> Alignment3div4
            else -> Alignment.Center
        }
        
        // With no valid ratio or no measurable container, the video fills the box. Otherwise the
        // ratios decide which side to fill. For example, a video at 0.5 in a 0.75 container fills
        // the width, and a video at 1.78 fills the height with height constraints matched first.
        val sizeModifier = remember(displayRatio, containerRatio, limitedWidthByHeight) {
            val validRatio = displayRatio?.takeIf { it.isFinite() && it > 0f }
            when {
                validRatio == null -> Modifier.fillMaxSize()
                containerRatio <= 0f -> Modifier.fillMaxSize()
                limitedWidthByHeight -> when {
                    validRatio > containerRatio -> Modifier.fillMaxWidth().aspectRatio(validRatio)
                    else -> Modifier.fillMaxHeight().aspectRatio(validRatio, true)
                }
                validRatio < containerRatio -> Modifier.fillMaxWidth().aspectRatio(validRatio)
                else -> Modifier.fillMaxHeight().aspectRatio(validRatio, true)
            }
        }
        val videoModifier = sizeModifier.align(alignment)
        
        // The factory returns the remembered view, so a recreated AndroidView reuses the same
        // PlayerView for this url.
        AndroidView(
            factory = {
                embeddedPlayer
            },
            modifier = videoModifier.background(Color.Transparent),
            onRelease = {
                model.onPlayerViewReleased(url)
            }
        )
        
        if (showPreviewCover) {
            // A saved frame uses Fit to match how the video frame itself is laid out, while a
            // cover or url preview uses Crop.
            LazyImage(
                model = previewModel,
                contentDescription = "视频缩略图",
                modifier = videoModifier,
                scale = if (savedFrame == null) ContentScale.Crop else ContentScale.Fit,
                requestBuilder = { onStartExecute(); this }
            )
        }
        
        content(decorations)
    }
}

/**
 * The mediaId is set to the url when a LazyVideo builds its item, so this matches only items
 * created for that url.
 */
fun ExoPlayer.isCurrentMediaItem(url: String): Boolean = currentMediaItem?.mediaId == url

// True when the tracks contain at least one non-empty audio group
fun Tracks.hasAudioTrack(): Boolean = groups.any { it.type == C.TRACK_TYPE_AUDIO && it.length > 0 }
