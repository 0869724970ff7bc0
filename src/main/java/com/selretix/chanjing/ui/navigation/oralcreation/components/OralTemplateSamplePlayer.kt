/*
 * Shows a template's sample video above a row with a preview button and an apply button, and
 * formats playback times as minutes and seconds. OralTemplateSample either leaves an empty area or
 * hands a cleaned preview URL to OralTemplateSamplePlayback. That composable builds one ExoPlayer
 * per URL and mirrors its state into Compose state through PlaybackListener and a 250 ms position
 * poll. It also ties the player to the host lifecycle. A retry counter owned by the outer
 * composable is part of the key around the player, so bumping it rebuilds a failed sample from
 * scratch. The player is released once, by whichever of ON_DESTROY or effect disposal comes first,
 * and later player calls check isReleased.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.data.sanitizePreviewUrl
import com.selretix.chanjing.ui.theme.accentOrange_FF7752
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import kotlinx.coroutines.delay

/**
 * The caller owns the apply state: isApplied and isApplying only change the label and enabled
 * state of the apply button, and onApply and onPreview are passed straight to the two buttons.
 */
@Composable
internal fun OralTemplateSample(
    template: OralPackingTemplate,
    isApplied: Boolean,
    isApplying: Boolean,
    onApply: () -> Unit,
    onPreview: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The counter restarts at 0 whenever the template code or preview URL changes; only the retry
    // lambda below raises it.
    val previewRetryKey = remember(template.code, template.previewUrl) { mutableIntStateOf(0) }
    Column(
        modifier = modifier.background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Changing any of these three values throws away the whole player subtree, so every
        // remember inside starts over and a new ExoPlayer is built; one retry moves the key from
        // (code, url, 0) to (code, url, 1).
        key(template.code, template.previewUrl, previewRetryKey.intValue) {
            val previewUrl = template.sanitizePreviewUrl()
            // A template without a usable preview URL renders an empty area instead of a player.
            if (previewUrl == null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            } else {
                // onRetry is remembered against the counter state object, so the same lambda
                // survives recompositions; incrementing the counter re-runs this block through the
                // key above.
                OralTemplateSamplePlayback(
                    previewUrl = previewUrl,
                    name = template.name,
                    onRetry = remember(previewRetryKey) { { previewRetryKey.intValue++ } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
        }
        // The apply button is enabled only when the template is neither applied nor being applied.
        val isApplicable = !isApplied && !isApplying
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 14.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This button shows only an icon; the text next to it is a separate Text with no click
            // handling.
            TextButton(
                modifier = Modifier.height(28.dp),
                onClick = onPreview,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = textNextEmphasis_C9CDD4,
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(
                    imageVector = Icons.Outlined.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
            }
            Text(
                text = "仅预览",
                modifier = Modifier.weight(1f),
                color = textNextEmphasis_C9CDD4,
                fontSize = 11.sp,
            )
            // The background follows isApplicable, giving a light pill when enabled and the dark
            // background colour with dimmed text when disabled.
            TextButton(
                onClick = onApply,
                modifier = Modifier
                    .height(28.dp)
                    .background(
                        color = if (isApplicable) textImportant_F7F8FA else background_171B22,
                        shape = RoundedCornerShape(6.dp),
                    ),
                enabled = isApplicable,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                    disabledContentColor = textNextEmphasis_C9CDD4,
                ),
                shape = RoundedCornerShape(6.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
            ) {
                Text(
                    text = when {
                        isApplying -> "应用中…"
                        isApplied -> "已应用此模板"
                        else -> "应用模板"
                    },
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Nothing here clears an error or rebuilds the player; recovery depends on onRetry making the
 * caller discard this composition.
 */
@Composable
private fun OralTemplateSamplePlayback(
    previewUrl: String,
    name: String,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // One player per preview URL; the states below are keyed on the player, so a new player starts
    // with buffering on, no error and zero times.
    val player = remember(previewUrl) {
        ExoPlayer.Builder(context).build()
    }
    val isReleased = remember(player) { mutableStateOf(false) }
    val isPlaying = remember(player) { mutableStateOf(false) }
    val duration = remember(player) { mutableLongStateOf(0L) }
    val position = remember(player) { mutableLongStateOf(0L) }
    val seekPosition = remember(player) { mutableStateOf<Long?>(null) }
    val isBuffering = remember(player) { mutableStateOf(true) }
    val playbackError = remember(player) { mutableStateOf<String?>(null) }

    // Player.Listener has no callback for steady position progress, so the position is polled
    // every 250 ms; the loop stops once the player is released or the effect is cancelled.
    LaunchedEffect(player) {
        while (!isReleased.value) {
            position.longValue = player.currentPosition.coerceAtLeast(0L)
            delay(250)
        }
    }
    // Reruns when the player or lifecycle changes, and dispose undoes the registration for the
    // previous pair.
    DisposableEffect(player, lifecycle) {
        val listener = PlaybackListener(
            isPlaying = isPlaying,
            duration = duration,
            position = position,
            isBuffering = isBuffering,
            playbackError = playbackError,
        )
        // Start, pause and stop are skipped after release, because calling a released player is
        // not allowed.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Re-prepares a player that ON_STOP moved to idle; the media-item check skips the
                // ON_START that addObserver replays right away, before setMediaItem below has run.
                Lifecycle.Event.ON_START -> {
                    if (!isReleased.value && player.mediaItemCount > 0) {
                        player.prepare()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    if (!isReleased.value) {
                        player.pause()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    if (!isReleased.value) {
                        player.stop()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isReleased.value) {
                        isReleased.value = true
                        player.release()
                    }
                }
                else -> Unit
            }
        }

        // Order matters: the observer is added before the media item is set, so replayed start
        // events find no item and this prepare is the one that loads it. Nothing here calls play,
        // so playback waits for the play button.
        player.addListener(listener)
        lifecycle.addObserver(lifecycleObserver)
        player.setMediaItem(MediaItem.fromUri(previewUrl))
        player.prepare()

        // Removes the observer and listener first, then releases only if ON_DESTROY has not
        // already done so.
        object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(lifecycleObserver)
                player.removeListener(listener)
                if (!isReleased.value) {
                    isReleased.value = true
                    player.release()
                }
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        // The view is bound to the remembered player; update rebinds it when a new
                        // player arrives, and onRelease detaches it so the view does not keep a
                        // released player.
                        this.player = player
                        useController = false
                        contentDescription = name
                    }
                },
                update = { view -> view.player = player },
                onRelease = { view -> view.player = null },
                modifier = Modifier.fillMaxSize(),
            )
            // The play/pause button is hidden while buffering and while the error panel is shown.
            if (!isBuffering.value && playbackError.value == null) {
                IconButton(
                    onClick = {
                        if (player.isPlaying) {
                            player.pause()
                        } else {
                            // At the end of the clip the position is reset before playing, e.g.
                            // with duration 15000 and position 15000 it seeks to 0 and the clip
                            // starts over.
                            if (player.duration > 0L &&
                                player.currentPosition >= player.duration
                            ) {
                                player.seekTo(0L)
                            }
                            player.play()
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp),
                    enabled = !isReleased.value,
                ) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .background(Color.Black.copy(alpha = 0.3f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon follows the isPlaying state set by the listener, not
                        // player.isPlaying read at click time.
                        Icon(
                            painter = painterResource(
                                if (isPlaying.value) R.drawable.icon_pause_circle else R.drawable.icon_play_circle
                            ),
                            contentDescription = if (isPlaying.value) "暂停样片" else "播放样片",
                            modifier = Modifier.size(20.dp),
                            tint = Color.White.copy(alpha = 0.95f),
                        )
                    }
                }
            }
            if (isBuffering.value) {
                CircularProgressIndicator(color = accentOrange_FF7752)
            }
            // The panel stays until the caller rebuilds this composition, because playbackError is
            // only ever set, never cleared here.
            if (playbackError.value != null) {
                Surface(
                    modifier = Modifier.padding(20.dp),
                    color = background_171B22,
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = requireNotNull(playbackError.value),
                            color = textImportant_F7F8FA
                        )
                        // onRetry bumps the outer counter, which builds a new player and fresh
                        // state.
                        TextButton(onClick = onRetry) {
                            Text("点击重试")
                        }
                    }
                }
            }
        }
        // 自定义进度条
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 14.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While dragging, the slider shows the drag value instead of the polled position, so
            // the 250 ms poll cannot pull the thumb away from the finger.
            val displayPosition = seekPosition.value ?: position.longValue
            // The slider is disabled after release, after an error, and until a positive duration
            // is known.
            CustomVideoSlider(
                position = displayPosition,
                duration = duration.longValue,
                dragging = seekPosition.value != null,
                onSeek = remember(seekPosition) { { seekPosition.value = it } },
                onSeekFinished = remember(seekPosition, isReleased, player) {
                    {
                        // Seeks only on a live player whose duration is known; the drag value is
                        // cleared either way, so the display falls back to the polled position.
                        if (!isReleased.value && player.duration > 0L) {
                            player.seekTo(seekPosition.value ?: 0L)
                        }
                        seekPosition.value = null
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .semantics { },
                enabled = !isReleased.value && duration.longValue > 0L && playbackError.value == null,
            )
            Text(
                text = "${formatTime(displayPosition)} / ${formatTime(duration.longValue)}",
                color = textNextEmphasis_C9CDD4,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Truncates to whole seconds and pads only the seconds: 65400 ms gives 1:05, and minutes are not
 * wrapped into hours, so 3725000 ms gives 62:05.
 */
fun formatTime(millis: Long): String {
    val totalSeconds = millis / 1000L
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    return "$minutes:" + seconds.toString().padStart(2, '0')
}
