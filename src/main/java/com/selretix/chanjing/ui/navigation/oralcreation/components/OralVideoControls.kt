/*
 * Renders the generation controls under the oral-creation preview, plus a full-preview video
 * player. OralVideoControls reads three states: rp.video, the route state and packing. It passes
 * each new video error to rp.showError once, and shows a progress bar and phase text. With no
 * quote it offers a price reload. Below that it shows either a recover button for an unfinished
 * server record, or the generate button with the quoted cost. OralVideoPlayback builds one
 * ExoPlayer per url, attaches it to a PlayerView, and plays or pauses it from the playing flag.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralVideoState
import kotlinx.coroutines.flow.update

internal val `oral_video_controls_rowscope__reloadCostLabel`: @Composable RowScope.() -> Unit = {
	Text("重新加载费用")
}

internal val `oral_video_controls_rowscope__queryResultLabel`: @Composable RowScope.() -> Unit = {
	Text("查回生成结果")
}

/** 口播视频操作区：错误反馈、阶段提示、查价、恢复与生成（含实时 cost）。 */
@Composable
fun OralVideoControls(rp: OralCreationRp) {
    // Also kept as a State object so GenerateVideoLabel can read quote from it inside its own
    // scope.
    val videoState = rp.video.state.collectAsStateWithLifecycle()
    val v by videoState
    val s by rp.state.collectAsStateWithLifecycle()
    val packing by rp.packing.collectAsStateWithLifecycle()
    val error = v.error
    // Keyed on the error value. The same error text set twice is reported only once, unless it was
    // cleared in between.
    LaunchedEffect(error) {
        val error = v.error
        if (error != null) {
            rp.showError(error)
            // 仅在错误未被替换时清除
            rp.video._state.update { if (it.error == error) it.copy(error = null) else it }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (v.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (v.phase.isNotBlank()) Text(v.phase, color = Color.White, fontSize = 12.sp)
        // The price reload shows when there is no quote, nothing is busy, and there is either no
        // record or a record still in prepared.
        if (v.quote == null && v.busy.not() && (v.record == null || v.record?.status == "prepared")) {
            TextButton(onClick = rp::loadVideoPrice, colors = ButtonDefaults.textButtonColors(contentColor = Color.White.copy(alpha = 0.8f))) {
                ReloadCostLabel()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val record = v.record
            // A record that has left prepared but is not terminal can only be recovered.
            // Generating is hidden until the record ends or returns to prepared.
            if (record != null && record.status != "prepared" && !record.terminal) {
                TextButton(onClick = rp.video::recover, enabled = v.busy.not(), modifier = Modifier.weight(1f)) {
                    ReloadCostQueryLabel()
                }
            } else {
                // Generate needs the video state idle, no packing being applied, and a quote. The
                // container is transparent in both enabled and disabled states, so the gradient
                // drawn on the modifier always shows.
                Button(
                    onClick = rp::generateVideo,
                    enabled = v.busy.not() && packing.applying.not() && v.quote != null,
                    modifier = Modifier.fillMaxWidth().height(48.dp)
                        .background(Brush.horizontalGradient(listOf(Color(0xFFFF5500), Color(0xFFFF1969))), RoundedCornerShape(8.dp)),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White,
                        disabledContainerColor = Color.Transparent, disabledContentColor = Color.White.copy(alpha = 0.4f)),
                ) {
                    GenerateVideoLabel(state = videoState)
                }
            }
        }
        // Shows whenever a packaging preview url is set.
        if (s.packagingPreviewUrl != null) {
            Text("当前内容包装预览，人物口型以成片为准", color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
        }
    }
}

@Composable
private fun ReloadCostLabel() = R.drawable.drawable_oral_creation_reload_cost_icon.let {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(it), null, Modifier.size(14.dp), tint = Color.White)
        Spacer(Modifier.width(5.dp))
        Text("重新先锋截图查价", fontSize = 12.sp)
    }
}

@Composable
private fun ReloadCostQueryLabel() = R.drawable.drawable_oral_creation_reload_cost_icon.let {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(it), null, Modifier.size(14.dp), tint = Color.White)
        Spacer(Modifier.width(5.dp))
        Text("刷新服务端查价", fontSize = 12.sp)
    }
}

/**
 * The icon and cost are appended only while a quote exists. Reading the State here means this
 * label recomposes on its own when the quote changes.
 */
@Composable
private fun RowScope.GenerateVideoLabel(state: State<OralVideoState>) {
    Text("生成成片", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    state.value.quote?.let { quote ->
        Spacer(Modifier.width(10.dp))
        Icon(painterResource(R.drawable.icon_score), null, Modifier.size(14.dp), tint = Color.White)
        Spacer(Modifier.width(2.dp))
        Text("${quote.cost}", fontSize = 14.sp)
    }
}

/** 使用 ExoPlayer 播放完整预览视频。 */
@Composable
fun OralVideoPlayback(
    url: String,
    playing: Boolean,
    onFinished: () -> Unit,
    onError: (String) -> Unit,
    modifier: Modifier,
) {
    // A new player is remembered for each url. The effect below is keyed on the player, so the old
    // player is released on every url change.
    val context = LocalContext.current
    val player = remember(url) { ExoPlayer.Builder(context).build() }
    // Updated-state holders let the listener, which lives as long as the player, call the latest
    // callbacks without being re-added.
    val onFinishedState = rememberUpdatedState(onFinished)
    val onErrorState = rememberUpdatedState(onError)
    DisposableEffect(player) {
        val listener = OralPreviewPlaybackListener(onFinishedState, onErrorState)
        player.addListener(listener)
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        // Its return value serves as this effect's dispose result for the player and listener.
        PlayerReleaseEffect(player, listener)
    }
    // Restarts on a new player or a change to playing. Playing from the ended state first seeks to
    // 0, so play starts the video over.
    LaunchedEffect(player, playing) {
        if (playing) {
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
            player.play()
        }
        else player.pause()
    }
    // The PlayerView is created once. update attaches the new player after a url change, and
    // onRelease detaches it so the view does not keep a released player.
    AndroidView(
        factory = { ctx -> PlayerView(ctx) },
        onRelease = { view -> view.player = null },
        update = { view -> if (view.player !== player) view.player = player },
        modifier = modifier,
    )
}
