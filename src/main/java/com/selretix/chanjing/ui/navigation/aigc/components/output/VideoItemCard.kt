/*
 * Renders one generated video output as a card. An item whose URL is missing or not http shows a
 * static placeholder. Otherwise the URL goes to LazyVideo, and a watermark, a progress bar and a
 * mute button are layered over it. Playback position, duration and volume are read from the
 * ExoPlayer resolved through Koin and copied into Compose state in two ways: a player listener
 * that only reacts when the current media item's id equals this card's URL, and a 50 ms polling
 * loop that runs while LazyVideo reports this card as active.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.koin.java.KoinJavaComponent

/**
 * aspectRatio defaults to 0.75 (3:4) and is passed straight to LazyVideo as its ratio.
 */
@Composable
fun VideoItemCard(
    modifier: Modifier = Modifier,
    item: OutItem,
    aspectRatio: Float = 3 / 4f,
) {
    val videoPath = item.urlVideo

    // The listener, the polling loop and the mute button all use this one player instance, so
    // their reads and writes all go to it.
    val player = KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java)
    // A null, empty or non-http value such as a local file path ends composition here with the
    // placeholder, so none of the state or effects below are created for it.
    if (videoPath.isNullOrEmpty() || !videoPath.startsWith("http")) {
        // 没有网络视频地址时显示占位
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 播放图标
            Icon(
                painter = painterResource(R.drawable.ic_play_fill),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color(0xFF4CAF50),
            )

            Text(
                text = "视频",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White
            )
        }

        return
    }

    LaunchedEffect(videoPath) {
        MediaFileUtil.getVideoSize(videoPath)
    }

    // These values are keyed by videoPath, so when the card is given a new URL, position and
    // duration reset to 0 and volume is read again from the player.
    var position by remember(videoPath) { mutableLongStateOf(0L) }
    var duration by remember(videoPath) { mutableLongStateOf(0L) }
    var volume by remember(videoPath) { mutableFloatStateOf(player.volume) }

    Box(
        modifier = modifier.background(Color.White.copy(alpha = 0.06f)),
        contentAlignment = Alignment.TopStart
    ) {
        LazyVideo(
            modifier = Modifier.fillMaxSize(),
            url = videoPath,
            ratio = aspectRatio,
        ) { videoState ->
            DisposableEffect(videoPath) {
                // The player may be on another media item, so each callback first checks that the
                // current mediaId equals videoPath; otherwise this card's state would show another
                // video's progress.
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (player.currentMediaItem?.mediaId != videoPath) {
                            return
                        }
                        when (playbackState) {
                            Player.STATE_READY -> {
                                // ExoPlayer reports an unknown duration as a negative time
                                // constant, so only positive values replace the last known
                                // duration.
                                if (player.duration > 0) {
                                    duration = player.duration
                                }
                                position = player.currentPosition
                            }
                        }
                    }

                    override fun onVolumeChanged(audioVolume: Float) {
                        if (player.currentMediaItem?.mediaId != videoPath) {
                            return
                        }
                        volume = audioVolume
                    }
                }
                player.addListener(listener)
                // Removing the listener when this content leaves composition stops callbacks from
                // writing into state that is no longer shown.
                onDispose {
                    player.removeListener(listener)
                }
            }

            // Any change in active, ready or playing cancels this coroutine and starts it again,
            // so the loop below always runs against the current flags.
            LaunchedEffect(videoPath, videoState.isActive, videoState.isReady, videoState.isPlaying) {
                // 只有激活时才去同步状态
                if (!videoState.isActive) {
                    return@LaunchedEffect
                }

                // Reading once before the loop makes the UI match the player right away, without
                // waiting for a callback or the first tick.
                volume = player.volume

                if (player.duration > 0) {
                    duration = player.duration
                }

                position = player.currentPosition

                // isActive here is the coroutine's own flag, not videoState.isActive. The loop
                // refreshes about 20 times a second while the card is active and either ready or
                // playing, and it ends as soon as that condition fails.
                while (isActive && videoState.isActive && (videoState.isReady || videoState.isPlaying)) {
                    if (player.duration > 0) {
                        duration = player.duration
                    }

                    position = player.currentPosition

                    delay(50L)
                }
            }

            ComplianceLabelComposeUI.AiWaterMaskItem(modifier = Modifier.fillMaxSize())

            // The 2 dp progress bar is shown only while the card is active, ready and playing, so
            // a paused or idle card shows no progress.
            if (videoState.isActive && videoState.isPlaying && videoState.isReady) {
                CustomVideoSlider(
                    position = position,
                    duration = duration,
                    false,
                    {},
                    {},
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(2.dp),
                    false,
                )
            }

            // The click toggles between 0 and 1, so an earlier level such as 0.5 comes back as 1.
            // The new level reaches the volume state through onVolumeChanged or the next effect
            // run, not by a direct write here.
            if (videoState.isActive && videoState.hasAudio) {
                // 静音键
                Button(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .align(Alignment.BottomEnd)
                        .size(28.dp),
                    onClick = { player.volume = if (player.volume > 0f) 0f else 1f },
                    contentPadding = PaddingValues(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF434343).copy(alpha = 0.5f),
                        contentColor = TextImportant_F7F8FA,
                    ),
                ) {
                    // The icon depends on the mirrored volume state, not on player.volume, so it
                    // recomposes when that state changes.
                    LazyImage(
                        if (volume <= 0f) R.drawable.mute_open_white else R.drawable.mute_close_white,
                        modifier = Modifier.size(16.dp),
                        scale = ContentScale.Inside,
                    )
                }
            }
        }

    }

}
