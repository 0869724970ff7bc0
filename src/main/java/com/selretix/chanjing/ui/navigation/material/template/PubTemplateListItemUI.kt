package com.selretix.chanjing.ui.navigation.material.template

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.customShimmer
import org.koin.java.KoinJavaComponent

/** Width to height of a template card's preview, as in PubTemplateShimmerItem. */
private const val TEMPLATE_PREVIEW_RATIO = 0.75862366f

/**
 * Loading stand-in of a template card: the preview box with the shimmer over it.
 */
@Composable
fun PubTemplateListItemPlaceholderUI(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .aspectRatio(TEMPLATE_PREVIEW_RATIO)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x0FFFFFFF))
            .customShimmer(),
    )
}

/**
 * A card of the material tab's template list: plays its preview while it is the playing item,
 * asks for the next when the preview ends, and a tap opens the template's detail (a template
 * without an id opens nothing).
 */
@Composable
fun PubTemplateListItemUI(
    item: Template,
    inPlayingState: Boolean,
    onVideoPlayCompletion: () -> Unit,
) {
    val navigator = localNavController.current
    PubTemplateListItemPlayUI(
        modifier = Modifier.fillMaxWidth(),
        item = item,
        isPlaying = inPlayingState,
        hasDraft = false,
        onPlayNext = { onVideoPlayCompletion() },
        onCheck = {
            if (item.id.isNotBlank()) {
                navigator.navigate(
                    PubTemplateVideoDetail(item.id, item.width, item.height, item.previewVideo, item.name, item.cover, "精选页面模版tab")
                )
            }
        },
    )
}

/**
 * A template card that plays its preview video while it is the playing item and shows the cover
 * otherwise. When the preview reaches its end, onPlayNext(true) asks for the next item. A tap
 * checks the template; hasDraft marks a template that already has a draft.
 */
@Composable
fun PubTemplateListItemPlayUI(
    modifier: Modifier = Modifier,
    item: Template,
    isPlaying: Boolean,
    hasDraft: Boolean,
    onPlayNext: (Boolean) -> Unit,
    onCheck: () -> Unit,
) {
    val currentOnPlayNext by rememberUpdatedState(onPlayNext)
    Column(modifier = modifier.throttleClickable(onClick = onCheck)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(TEMPLATE_PREVIEW_RATIO)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF))
                .then(if (isPlaying) Modifier.border(2.dp, Color(0xFFFF5500), RoundedCornerShape(12.dp)) else Modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyImage(item.cover, Modifier.fillMaxSize(), contentDescription = item.name)
            if (isPlaying && item.previewVideo.isNotBlank()) {
                // One player is shared app-wide; this card takes it over while it is the playing one.
                val player = remember { KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java) }
                DisposableEffect(player, item.previewVideo) {
                    val listener = object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            if (playbackState == Player.STATE_ENDED) currentOnPlayNext(true)
                        }
                    }
                    player.addListener(listener)
                    player.setMediaItem(MediaItem.Builder().setUri(item.previewVideo).setMediaId(item.previewVideo).build())
                    player.prepare()
                    player.play()
                    onDispose {
                        player.removeListener(listener)
                        player.stop()
                    }
                }
                AndroidView(
                    factory = { viewContext ->
                        PlayerView(viewContext).apply {
                            this.player = player
                            useController = false
                        }
                    },
                    update = { view -> view.player = player },
                    onRelease = { view -> view.player = null },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            if (hasDraft) {
                Text(
                    text = "草稿",
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                )
            }
        }
        Text(
            text = item.name,
            color = Color.White,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp, start = 2.dp, end = 2.dp),
        )
    }
}
