/*
 * Drives the music picker sheet of the oral-creation page while rp.music reports open. The sheet
 * pages MusicRp's catalog by tag and lists each track as a card. The card of the selected track
 * also shows the preview status and a volume slider. When no tag is chosen, the list scrolls to
 * the track that was already selected. OralMusicPreview has no UI: it owns one ExoPlayer that
 * follows the state's playingUrl and volume. It reports playing and buffering through the callback
 * built by MusicPlaybackAction, and it clears the url when playback ends or the screen stops.
 * Header buttons, taps and volume drags go to rp through small action objects.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralMusicState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.compose.viewmodel.koinViewModel

/**
 * Label lambdas for the retry buttons after a failed catalog load and after a failed load-more.
 */
internal val `oral_music_panel_rowscope__loadFailed`: @Composable RowScope.() -> Unit = {
	Text("音乐加载失败，重试")
}

internal val `oral_music_panel_rowscope__loadMoreFailed`: @Composable RowScope.() -> Unit = {
	Text("加载更多失败，重试")
}

/**
 * Slider slot lambda that ignores the SliderState: a 7 dp pink circle with a 1 dp white border,
 * centered in a 7 by 16 dp box so that it lines up with a 16 dp track.
 */
internal val `oral_music_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.width(7.dp)
			.height(16.dp),
		contentAlignment = Alignment.Center
	) {
		Box(
			modifier = Modifier
				.size(7.dp)
				.border(1.dp, Color.White, CircleShape)
				.background(Color(0xFFFF1969), CircleShape)
		)
	}
}

/**
 * Scrolls the list to the already-selected track once that track appears in the loaded pages. The
 * effect restarts when items, tag or selectedId change. It does nothing in a tag-filtered view or
 * when the id is blank. isCurrent is checked just before scrolling, so a panel that was closed in
 * the meantime is not scrolled.
 */
@Composable
private fun OralLocateSelectedMusic(
    items: LazyPagingItems<MusicPojo>,
    list: LazyListState,
    tag: String?,
    selectedId: String?,
    isCurrent: () -> Boolean,
) {
    LaunchedEffect(items, tag, selectedId) {
        // Only locate the selection inside the unfiltered catalog.
        if (tag != null) return@LaunchedEffect
        if (selectedId.isNullOrBlank()) return@LaunchedEffect
        withTimeoutOrNull(15000L) {
            // snapshotFlow reads the loaded snapshot again as pages arrive, and first { it >= 0 }
            // suspends until the id shows up. withTimeoutOrNull stops the wait after 15000 ms, for
            // example when the track sits on a page that never loads.
            val index = snapshotFlow { items.itemSnapshotList.indexOfFirst { it?.id == selectedId } }
                .first { it >= 0 }
            if (isCurrent()) list.scrollToItem(index)
        }
    }
}

/**
 * One catalog row. It counts as selected when musicId equals state.selected's musicId. Only the
 * selected row shows the preview status and the volume slider. The slider is indented 52 dp (40 dp
 * icon plus 12 dp gap), so it starts under the name.
 */
@Composable
private fun OralMusicCard(
    musicId: String,
    name: String,
    state: OralMusicState,
    onClick: () -> Unit,
    onVolume: (Int) -> Unit,
) {
    val isSelected = state.selected?.musicId == musicId
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF171B22))
            .clickable(onClick = onClick)
            .semantics { selected = isSelected }
            .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(R.drawable.icon_music_atlas),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
            Text(name, Modifier.weight(1f), color = Color.White)
            if (isSelected) {
                // Buffering takes priority over playing. The label reads 加载中 while buffering, 暂停试听
                // while playing, and 试听 otherwise.
                Text(if (state.buffering) "加载中" else if (state.playing) "暂停试听" else "试听", color = Color.White)
            }
        }
        if (isSelected) {
            OralMusicVolume(state.volume, onVolume, Modifier.padding(start = 52.dp))
        }
    }
}

/**
 * Music sheet. It composes nothing while the music state is closed. While open it shows the
 * header, the tag chips, the paged track list and retry rows, with the route error tip on top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OralMusicPanel(rp: OralCreationRp) {
    val state by rp.music.collectAsStateWithLifecycle()
    // Returning before any koinViewModel call means the catalog and the player exist only while
    // the sheet is open. Closing the sheet disposes OralMusicPreview, which releases its player.
    if (!state.open) return
    // error() throws IllegalStateException when no store owner is provided; there is no fallback
    // owner.
    val owner = LocalViewModelStoreOwner.current ?: run {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // The fixed key keeps this catalog instance apart from any other MusicRp in the same owner.
    // Because the owner outlives the panel, the instance stays alive across close and reopen.
    val viewModel = koinViewModel<MusicRp>(
        key = "oral-music-catalog",
        viewModelStoreOwner = owner,
    )
    val tags by viewModel.tags.collectAsStateWithLifecycle()
    val selectedTag by viewModel.selectedTagId.collectAsStateWithLifecycle()
    // remember(selectedTag) builds a new paging flow for each tag, so switching tags restarts
    // paging from the first page.
    val paging = remember(selectedTag) { viewModel.musicPaging(selectedTag) }.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val selectedId = state.selected?.musicId
    // isCurrent reads rp.music.value directly rather than the collected state, so it reports
    // whether the panel is open at the moment of scrolling, not at composition time.
    OralLocateSelectedMusic(paging, listState, selectedTag, selectedId) { rp.music.value.open }
    // Runs once each time the sheet opens: it resets the filter to all tags and loads the tags.
    // Every reopen therefore starts on the unfiltered list, which is the only list
    // OralLocateSelectedMusic searches.
    LaunchedEffect(Unit) {
        viewModel.selectedTagId.value = null
        viewModel.loadTags()
    }
    // Swiping the sheet away or tapping outside it calls rp::cancelMusic.
    ModalBottomSheet(
        onDismissRequest = rp::cancelMusic,
        containerColor = Color(0xFF171B22),
        contentColor = Color(0xFFF7F8FA),
    ) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                OralPickerHeader(
                    "换音乐",
                    CancelMusicAction(rp),
                    ConfirmMusicAction(rp),
                    onReset = ClearMusicAction(rp),
                    resetText = "重置音乐",
                )
                LazyRow {
                    item {
                        // The all chip is selected when selectedTag is null. Tag chips are keyed
                        // by id, so each chip keeps its identity when the tag list updates.
                        OralCategoryLabel("全部", selectedTag == null) { viewModel.selectedTagId.value = null }
                    }
                    items(tags, key = { tag -> tag.id }) { tag ->
                        OralCategoryLabel(tag.name, selectedTag == tag.id) { viewModel.selectedTagId.value = tag.id }
                    }
                }
                state.error?.let { OralPanelStatus(it, modifier = Modifier.padding(horizontal = 14.dp)) }
                // The retry for a failed first page sits above the list. A failed append gets its
                // own retry row at the end of the list.
                if (paging.loadState.refresh is LoadState.Error) TextButton(paging::retry) { Text("重试") }
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp), state = listState) {
                    // peek reads the loaded item without triggering a page load. A placeholder has
                    // no id, so its key falls back to the index, and a null pojo renders nothing.
                    items(paging.itemCount, key = { index -> paging.peek(index)?.id ?: index }) { index ->
                        val pojo = paging[index]
                        if (pojo != null) {
                            OralMusicCard(pojo.id, pojo.name, state, { rp.selectMusic(pojo) }, MusicVolumeAction(rp))
                        }
                    }
                    if (paging.loadState.append is LoadState.Error)
                        item { TextButton(paging::retry) { Text("重试") } }
                }
                // Rendered only for its side effects; it adds nothing to the layout.
                OralMusicPreview(state.playingUrl, state.volume, StopMusicAction(rp), MusicPlaybackAction(rp))
            }
            // The route-wide error from rp.state is laid over the sheet 48 dp below the top. It is
            // separate from the music state's own error shown above the list.
            val feedbackError = rp.state.collectAsStateWithLifecycle().value.error
            OralFeedbackTip(
                feedbackError,
                rp::dismissError,
                Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
            )
        }
    }
}

/**
 * Player host with no UI. It remembers one ExoPlayer for its whole lifetime, restarts it whenever
 * url changes, and stops it on ON_STOP. onState receives (isPlaying, isBuffering). onUrl(null) is
 * called after playback ends or the screen stops.
 */
@Composable
private fun OralMusicPreview(
    url: String?,
    volume: Int,
    onUrl: (String?) -> Unit,
    onState: (Boolean, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    // Keyed on the remembered player, which never changes, so the listener stays attached for the
    // whole lifetime and the player is released once, on disposal.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Each callback reads the other half of the pair from the player, so onState
                // always receives a complete (playing, buffering) pair.
                onState(isPlaying, player.playbackState == Player.STATE_BUFFERING)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                onState(player.isPlaying, playbackState == Player.STATE_BUFFERING)
                // Reaching the end clears the url. That reruns the url effect, which leaves the
                // player stopped and empty.
                if (playbackState == Player.STATE_ENDED) onUrl(null)
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // stop and clearMediaItems run on every url change, including a change to null. A new track
    // therefore never overlaps the old one, and a null url leaves the player silent.
    LaunchedEffect(url) {
        player.stop()
        player.clearMediaItems()
        url?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
            player.play()
        }
    }
    LaunchedEffect(volume) {
        // Maps the 0..100 volume to ExoPlayer's 0..1 range. For example, 35 becomes 0.35f.
        player.volume = volume / 100f
    }
    // Leaving the screen stops playback and clears the url, so the preview does not resume on its
    // own when the user returns.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        player.stop()
        onUrl(null)
    }
}

/**
 * Volume row with a 0..100 continuous slider (steps = 0) and a gradient track. Drag values are
 * rounded to Int before they reach onValue.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OralMusicVolume(value: Int, onValue: (Int) -> Unit, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().height(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("音量", color = Color(0xFF9EA1A7), fontSize = 12.sp)
        // material3 1.5.0 takes a custom thumb and track only with a SliderState.
        val sliderState = remember { SliderState(value.toFloat(), 0, 0f..100f) }
        // The remembered SliderState is overwritten from the parameter on every recomposition, so
        // the thumb shows the volume held by the state owner.
        sliderState.value = value.toFloat()
        Slider(
            state = sliderState,
            onValueChange = { onValue(it.roundToInt()) },
            modifier = Modifier.weight(1f).semantics { contentDescription = "音量" },
            thumb = {
                Box(Modifier.size(12.dp).background(Color.White, CircleShape))
            },
            // Custom track: thin bar filled by a gradient up to the current volume.
            track = {
                Box(Modifier.fillMaxWidth().height(16.dp), contentAlignment = Alignment.CenterStart) {
                    // The fill width is value / 100 of the passed volume. For example, 35 fills
                    // 35% of the track.
                    Box(Modifier.fillMaxWidth().height(3.dp).background(Color.White.copy(alpha = 0.06f), CircleShape)) {
                        Box(
                            Modifier
                                .fillMaxWidth(value / 100f)
                                .height(3.dp)
                                .background(
                                    Brush.horizontalGradient(listOf(Color(0xFFFF5500), Color(0xFFFF1969))),
                                    CircleShape,
                                )
                        )
                    }
                }
            },
        )
        // A minimum width of 20 dp for the number keeps the row steady as the value moves between
        // one, two and three digits.
        Text(value.toString(), color = Color(0xFF9EA1A7), fontSize = 12.sp, modifier = Modifier.widthIn(min = 20.dp))
    }
}
