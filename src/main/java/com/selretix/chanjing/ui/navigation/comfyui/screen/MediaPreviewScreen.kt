/*
 * Shows a black full-screen pager over a task's media links, with a close button, a page counter
 * and, for event tasks, a share action. The links come from the route at first and switch to the
 * ones ComfyuiMediaRp publishes once that list is not empty; the pager's page count follows
 * whichever list is current. Each video page points the player Koin provides at its own url. The
 * share dialog reads the current page's url and the loaded task, and the QR code is requested from
 * rp just before the dialog opens.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialog
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The preview of a task's outputs: one page per output, opened at the tapped one. A task made in an
 * event (the route's activityId) shares its output as the event's poster with its QR code.
 */
@Composable
fun MediaPreviewScreen(media: ComfyuiMedia) {
    val nav = localNavController.current
    BackHandler { nav.popBackStack() }
    // Koin builds the view model with the route object as its parameter.
    val rp = koinViewModel<ComfyuiMediaRp> { parametersOf(media) }
    val loaded by rp.mediaUrlClt.collectAsStateWithLifecycle()
    // Until the task is read back, the route's own links are shown.
    val urls = loaded.ifEmpty { media.mediaUrl }
    // A negative idx opens page 0. The page-count lambda reads urls, so the pager grows when a
    // longer loaded list replaces the route's links.
    val pager = rememberPagerState(media.idx.coerceAtLeast(0)) { urls.size }
    val task by rp.task.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // Whether the share dialog is open. It is remembered, so it resets when the screen leaves
    // composition.
    var sharing by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Every page follows the route's mediaType, so all of a task's outputs are shown as video
        // or all as images.
        HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
            if (media.mediaType == "video") VideoPage(urls[page])
            else LazyImage(urls[page], Modifier.fillMaxSize(), contentDescription = "预览", scale = ContentScale.Fit)
        }
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { nav.popBackStack() }) {
                Icon(Icons.Filled.Close, "返回", tint = Color.White)
            }
            // The counter is one-based and appears only when there is more than one link.
            if (urls.size > 1) Text("${pager.currentPage + 1}/${urls.size}", color = Color.White)
            // Copied into a local so the click lambda below captures a non-null task.
            val shared = task
            // The share link appears only on an event route, and only after the task has loaded.
            if (!media.activityId.isNullOrEmpty() && shared != null) {
                Spacer(Modifier.weight(1f))
                // The QR request starts before the dialog is marked open, and the dialog is handed
                // rp as well.
                Text("分享", color = Color.White, modifier = Modifier.padding(8.dp).throttleClickable(onClick = {
                    rp.fetchQrcode(shared.id)
                    sharing = true
                }))
            }
        }
        // The dialog is composed whenever the task exists and is shown or hidden through sharing.
        // It receives the current page's url and an empty string.
        task?.let {
            Cny2026ShareDialog(sharing, { sharing = false }, urls[pager.currentPage], "", it, rp, media.activityId, scope)
        }
    }
}

@Composable
private fun VideoPage(url: String) {
    // The player is whatever Koin provides for ExoPlayer; the history list gets its player the
    // same way.
    val player = koinInject<ExoPlayer>()
    // Keyed on url: a new link replaces the media item and prepares it again, and both a url
    // change and leaving composition stop playback.
    DisposableEffect(url) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
        onDispose { player.stop() }
    }
    // The factory attaches the player once, when the view is created.
    AndroidView({ PlayerView(it).apply { this.player = player } }, Modifier.fillMaxSize())
}
