/*
 * Shows a bottom-sheet music picker: a header with close, optional smart-match and confirm
 * actions, a tag bar, and a paged list of tracks. It reads its tags, selected tag, selected track
 * and volume from rp, and the current audio URL and playback state from rp1. Selecting, stopping,
 * volume changes and confirming go out through itf. Tag taps and smart match are sent to rp, and
 * the close button and playback state clear the audio URL on rp1. Each row is highlighted by
 * comparing the selected track's id and the current audio URL against that row.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.nav.MusicCheck
import com.selretix.chanjing.ui.common.anim.DefLottie
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.SmartMatchTopAction
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowNoneOptionChip

@Composable
fun MusicDialog(
    check: MusicCheck,
    rp: MusicRp,
    rp1: VideoPositionRp,
    itf: MusicDialogItf
) {
    // These collectors stop while the lifecycle is below STARTED, so the dialog only recomposes
    // from rp changes while it is visible.
    val tags by rp.tags.collectAsStateWithLifecycle()
    val selectedTagId by rp.selectedTagId.collectAsStateWithLifecycle()
    val selectedPojo by rp.selectedPojo.collectAsStateWithLifecycle()
    val selectedVolume by rp.selectedVolume.collectAsStateWithLifecycle()

    // audioUrl is compared with each row's url to decide which selected row shows the playing
    // animation.
    val audioUrl by rp1.audioFlow.collectAsStateWithLifecycle()
    val audioState by rp1.audioStateFlow.collectAsStateWithLifecycle()

    DisposableEffect(check) {
        onDispose {

        }
    }

    LifecycleStartEffect(Unit) {
        onStopOrDispose {

        }
    }

    // The effect restarts every time audioState changes. When it equals 4 the URL is cleared, so
    // no row still matches audioUrl and its playing animation stops.
    LaunchedEffect(audioState) {
        if (audioState == 4) {
            rp1.setAudioUrl(null)
        }
    }

    // Caps the sheet at 60% of the screen height, for example 540dp on a 900dp-tall screen, while
    // keeping at least 456dp.
    val screenH = LocalConfiguration.current.screenHeightDp.dp

    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 456.dp, max = screenH * 0.6f)
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp
                )
            )
            .background(Color(0xFF232324))
            .navigationBarsPadding()
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clears the audio URL on rp1 before calling itf.onStop, so the rows lose their
                // playing state even if onStop changes nothing on rp1.
                IconButton(
                    onClick = rememberThrottleClick {
                        rp1.setAudioUrl(null)
                        itf.onStop()
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        "关闭",
                        tint = Color.White.copy(0.6f)
                    )
                }
                // The smart-match action only appears when the MusicCheck asks for it, and it sits
                // to the right of the close icon after a 16dp gap.
                if (check.showSmartMatch) {
                    // 智能匹配按钮
                    Spacer(Modifier.width(16.dp))

                    // Smart match counts as selected only when the selected track carries the
                    // literal id "SMART_MATCH_ID". It is not a separate flag.
                    val smartSel = selectedPojo?.id == "SMART_MATCH_ID"

                    SmartMatchTopAction(
                        smartSel,
                        onClick = rememberThrottleClick {
                            rp.setSmartMatch()
                        }
                    )
                }
            }
            Text(
                check.title,
                Modifier.align(Alignment.Center),
                Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = rememberThrottleClick {
                // Confirm passes the current volume and false for smart match.
                itf.onConfirm(selectedVolume, false)
            }, modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterEnd)) {
                Icon(
                    painterResource(R.drawable.ic_check),
                    "确认",
                    tint = Color.White.copy(0.6f)
                )
            }
        }

        // Tag Bar
        MusicTagRow(
            tags,
            selectedTagId,
            selectedPojo == null,
            { rp.setSelectedTagId(null) },
            { rp.setSelectedTagId(it) }
        )

        // Keying remember on selectedTagId builds a new paging flow only when the tag changes.
        // Without the key, each recomposition would restart paging from the first page.
        val pagedItems = remember(selectedTagId) { rp.getPagingFlow(selectedTagId) }.collectAsLazyPagingItems()

        Box(Modifier.fillMaxSize()) {
            // itemCount is also 0 before the first page arrives, so the empty-state text shows
            // briefly while loading as well as when a tag has no tracks.
            if (pagedItems.itemCount == 0) {
                Text(
                    "暂无音乐",
                    Modifier.align(Alignment.Center),
                    Color(0xFF86868B),
                    fontSize = 14.sp
                )
            } else {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = 0.dp,
                        end = 12.dp,
                        bottom = 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // Reading pagedItems[idx] is what triggers loading of later pages. A null
                    // entry (a placeholder not yet loaded) renders nothing for that slot.
                    items(pagedItems.itemCount) { idx ->
                        val it = pagedItems[idx] ?: return@items
                        val selected = selectedPojo?.id == it.id
                        // A row animates only when it is the selected track and rp1's current URL
                        // is this track's url. Selection alone shows the static play icon.
                        val playing = selected && audioUrl == it.url
                        MusicItemRow(
                            pojo = it,
                            z = selected,
                            z1 = playing,
                            i = selectedVolume,
                            z2 = check.showVolumeSlider,
                            rememberThrottleClick {
                                // Selecting only notifies itf. This composable does not write the
                                // selection to rp itself, so the highlight appears once
                                // rp.selectedPojo emits the new track.
                                itf.onSelect(it)
                            },
                            rememberThrottleClick {
                                itf.onStop()
                            },
                            itf::onVolumeChange
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one track row: a 50dp cover with selection border and state icon, the name and mm:ss
 * duration, an optional volume slider, and a cancel chip. z marks the selected row and z1 the
 * playing row. z2 allows the slider, and i is the volume shown. function fires on a tap anywhere
 * on the row, function1 on the cancel chip and function2 on slider moves.
 */
@Composable
private fun MusicItemRow(
    pojo: MusicPojo,
    z: Boolean,
    z1: Boolean,
    i: Int,
    z2: Boolean,
    function: () -> Unit,
    function1: () -> Unit,
    function2: (Int) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = function)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The border is 0dp and transparent when the row is not selected, so selected and
            // unselected covers keep the same 50dp size.
            Box(
                Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF303033))
                    .border(
                        if (z) 1.dp else 0.dp,
                        if (z) Color(0xFFFB6A3C) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                LazyImage(
                    R.drawable.ic_narro_head,
                    Modifier.fillMaxSize()
                )
                // Only one overlay is drawn. The Lottie visualizer shows while playing, the play
                // icon shows when selected but not playing, and otherwise only the cover image
                // shows.
                if (z1) {
                    DefLottie(
                        "sound_visualizer.json",
                        modifier = Modifier.size(25.dp),
                        tint = Color.White
                    )
                } else if (z) {
                    LazyImage(
                        R.drawable.play_icon,
                        Modifier.size(25.dp)
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Box(Modifier.weight(1f)) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 标题
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            pojo.name,
                            Modifier.weight(1f),
                            Color.White.copy(0.9f),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    val duration = pojo.duration
                    // Integer division splits seconds into minutes and seconds. For example, 125
                    // gives "02:05" and 3700 gives "61:40", since minutes are not rolled into
                    // hours.
                    Text(
                        String.format("%02d:%02d", duration / 60, duration % 60),
                        color = Color(0xFF86868B),
                        fontSize = 12.sp,
                        maxLines = 1
                    )

                    // The slider shows only on the selected row, and only when the dialog allows
                    // it, so at most one slider is on screen.
                    if (z && z2) {
                        Spacer(Modifier.height(10.dp))
                        MusicVolumeSliderRow(i, function2)
                    }
                }
                // The cancel chip has its own clickable inside the row's clickable. A tap on it is
                // consumed there and calls function1 without also firing the row's select
                // callback.
                if (z) {
                    Box(Modifier.align(Alignment.CenterEnd)) {
                        Text(
                            "取消使用",
                            Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .border(1.dp, Color(0xFFFB6A3C), RoundedCornerShape(100.dp))
                                .clickable(onClick = function1)
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            Color(0xFFFB6A3C),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
            }
        }

        // The 62dp start inset equals the 50dp cover plus the 12dp spacer, so the divider begins
        // under the text column.
        Spacer(
            Modifier
                .padding(start = 62.dp, top = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.05f))
        )
    }
}


/**
 * Wraps the shared none-option chip at a fixed 18dp size for the tag bar.
 */
@Composable
private fun MusicNoneButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    HotFollowNoneOptionChip(
        selected = selected,
        onClick = onClick,
        size = 18.dp
    )
}

/**
 * Lays out a horizontal bar: the none chip first, then "全部" (all), then one entry per tag. A tag
 * is highlighted when its id equals selectedTagId, and "全部" is highlighted when selectedTagId is
 * null.
 */
@Composable
private fun MusicTagRow(
    tags: List<MusicTag>,
    selectedTagId: String?,
    showNone: Boolean,
    onNone: () -> Unit,
    onSelect: (String?) -> Unit
) {
    LazyRow(
        Modifier
            .fillMaxWidth()
            .height(48.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The none chip is highlighted from showNone, which MusicDialog sets when no track is
        // selected, not from the tag id. As wired there, its onNone callback also passes a null
        // tag id.
        item {
            MusicNoneButton(showNone, onNone)
        }
        item { MusicTagText("全部", selectedTagId == null) { onSelect(null) } }
        items(
            count = tags.size,
        ) { index ->
            val tag = tags[index]
            MusicTagText(tag.name, selectedTagId == tag.id) { onSelect(tag.id) }
        }
    }
}

/**
 * Selected tags are drawn white at weight 600, and the others grey at weight 400.
 */
@Composable
private fun MusicTagText(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        Modifier.clickable(onClick = onClick),
        if (selected) Color.White else Color(0xFF86868B),
        fontSize = 14.sp,
        fontWeight = FontWeight(if (selected) 600 else 400),
        maxLines = 1
    )
}

/**
 * Renders a volume row with a 0–100 slider and its numeric value. A halo and a value bubble on the
 * thumb animate in while it is pressed.
 */
@Composable
private fun MusicVolumeSliderRow(
    volume: Int,
    onVolumeChange: (Int) -> Unit
) {
    val sliderHighlightColor = Color(0xFFFB6A3C)
    val inactiveTrackColor = Color.White.copy(alpha = 0.08f)
    val thumbColor = Color.White

    // The same interaction source is passed to both the Slider and its Thumb, so presses on either
    // drive isPressed and isDragging.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    var isDragging by remember { mutableStateOf(false) }

    // Keyed on the remembered source, this collector starts once and runs for the life of the row.
    // It sets isDragging on Press and clears it on Release or Cancel.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isDragging = true
                is PressInteraction.Release -> isDragging = false
                is PressInteraction.Cancel -> isDragging = false
            }
        }
    }

    val isActive = isPressed || isDragging
    // When idle, the halo is 18dp at alpha 0, which makes it invisible. When active it grows to
    // 28dp at alpha 0.22, and both animate over 180ms.
    val indicatorSize by animateDpAsState(
        targetValue = if (isActive) 28.dp else 18.dp,
        animationSpec = tween(180),
        label = "music_volume_halo_size"
    )
    val indicatorAlpha by animateFloatAsState(
        targetValue = if (isActive) 0.22f else 0f,
        animationSpec = tween(180),
        label = "music_volume_halo_alpha"
    )
    val labelOffsetY by animateDpAsState(
        targetValue = if (isActive) (-30).dp else (-24).dp,
        animationSpec = tween(180),
        label = "music_volume_label_offset"
    )
    // Out-of-range volumes are clamped for the track fill. For example, 35 fills 0.35 of the
    // width, and 150 fills the full width.
    val progress = (volume.toFloat() / 100f).coerceIn(0f, 1f)
    val colors = SliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = sliderHighlightColor,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = inactiveTrackColor,
        inactiveTickColor = Color.Transparent
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("音量", fontSize = 14.sp, color = Color.White.copy(alpha = 0.9f))
        Spacer(Modifier.width(16.dp))
        // With 99 steps over 0..100 the slider snaps to 101 integer positions, so it.toInt() in
        // onValueChange loses nothing.
        val sliderState = remember { SliderState(volume.toFloat(), 99, 0f..100f) }
        // remember keeps only the first volume, so this pushes the latest volume into the slider
        // state after every recomposition. Without it the thumb would ignore volume changes made
        // outside the slider.
        SideEffect { sliderState.value = volume.toFloat() }
        Slider(
            state = sliderState,
            onValueChange = { onVolumeChange(it.toInt()) },
            modifier = Modifier.weight(1f),
            colors = colors,
            interactionSource = interactionSource,
            track = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(inactiveTrackColor)
                ) {
                    // The fill width comes from the volume parameter, not the slider state. It
                    // moves only after onVolumeChange leads the caller to pass back a new volume.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress)
                            .height(4.dp)
                            .clip(RoundedCornerShape(50))
                            .background(sliderHighlightColor)
                    )
                }
            },
            thumb = {
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The halo is drawn before the bubble and the thumb, so it sits beneath them
                    // inside the 32dp thumb box.
                    Box(
                        modifier = Modifier
                            .size(indicatorSize)
                            .clip(CircleShape)
                            .background(sliderHighlightColor.copy(alpha = indicatorAlpha))
                    )
                    if (isActive) {
                        // Value bubble above the thumb while pressed or dragged
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .offset(y = labelOffsetY)
                                .widthIn(min = 40.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White.copy(alpha = 0.06f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = volume.toString(),
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Visible,
                                maxLines = 1
                            )
                        }
                    }
                    // The 16dp white thumb is drawn last, so it sits above the halo and bubble.
                    // Its shadow is not clipped, letting the glow extend past the circle.
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .shadow(
                                2.dp,
                                RoundedCornerShape(50),
                                clip = false,
                                ambientColor = Color.White.copy(alpha = 0.25f)
                            )
                            .clip(RoundedCornerShape(50))
                            .background(thumbColor)
                            .size(16.dp),
                        colors = colors
                    )
                }
            }
        )
        Spacer(Modifier.width(16.dp))
        // The minimum width of 36dp with end alignment keeps the slider width steady as the value
        // changes between one and three digits.
        Text(
            volume.toString(),
            fontSize = 14.sp,
            color = Color.White.copy(alpha = 0.9f),
            modifier = Modifier.widthIn(min = 36.dp),
            textAlign = TextAlign.End
        )
    }
}
