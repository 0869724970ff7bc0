/*
 * Renders a horizontal, snapping row of audio choices for one workflow input node: a local chip
 * that picks a video and shows its extracted audio, the recommended list from rp.audioList10 (with
 * the last selection put in front when that list lacks it), and a trailing "all" tab.
 * AudioChoiceChip handles taps in two stages: the first tap makes a chip the view model's
 * selection, and a tap on an already selected chip reports it through itf.onAudioSelected.
 * AudioUploadCard turns upload results into the selection, writes each selection to the draft
 * through rp, and scrolls the row toward the selected chip. It also uses the flag set by
 * userDragDetector, so that dragging the row to its end calls itf.onNodeReset. Playback
 * highlighting comes from the activity-scoped VideoPositionRp.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ext.highlightMatchedCharsAnnotated
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.anim.DefLottie
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws one option as a 60dp tile above a one-line label, and the caller fixes the overall size
 * through modifier.
 */
@Composable
fun AudioChoiceChip(
    modifier: Modifier = Modifier,
    rp: ComfyuiRp,
    model: AudioInputViewModel,
    pojo: AudioPojo,
    isLoading: Boolean = false,
    isSelected: Boolean,
    isPlaying: Boolean,
    itf: GenerateDialogItf,
    keyword: String = "",
    onAction: (() -> Unit)? = null,
) {
    // Taps go three ways. A chip with no url and an onAction runs the action, which opens the
    // picker on the local chip. An already selected chip passes the view model's input node and
    // itself to itf.onAudioSelected. Any other chip only becomes the view model's selection, so
    // confirming a choice takes two taps.
    ElevatedCard(
        onClick = {
            if (onAction != null && pojo.url.isNullOrEmpty()) {
                onAction()
            } else if (isSelected) {
                itf.onAudioSelected(model.inputNode, pojo)
            } else {
                model.setSelectedPojo(pojo)
            }
        },
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.elevatedCardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.06f)),
                contentAlignment = Alignment.Center
            ) {
                // While loading, only the spinner shows. The selection border below sits inside
                // the non-loading branch, so a loading chip never shows it.
                if (isLoading) {
                    LoadingIndicator(Modifier.size(27.4.dp))
                } else {
                    // The animated visualizer needs all three conditions: a non-empty url,
                    // selection and playback.
                    if (!pojo.url.isNullOrEmpty() && isSelected && isPlaying) {
                        DefLottie(
                            "sound_visualizer.json",
                            Modifier.size(27.4.dp),
                            tint = textImportant_F7F8FA
                        )
                    } else {
                        // The local entry shows an upload icon until a file is extracted
                        val icon = if (pojo.id == "LOCAL_ID") {
                            if (pojo.url.isNullOrEmpty()) {
                                R.drawable.ic_audio_extract
                            } else if (isSelected) {
                                R.drawable.ic_audio_local_play
                            } else {
                                R.drawable.ic_audio_default
                            }
                        } else if (isSelected && !isPlaying) {
                            R.drawable.ic_audio_play
                        } else {
                            R.drawable.ic_audio_default
                        }
                        // The tint applies only when the chip has a url, so the local chip's
                        // extract icon keeps its own colours.
                        LazyImage(
                            icon,
                            Modifier.size(27.4.dp),
                            pojo.name,
                            scale = ContentScale.Crop,
                            colorFilter = if (!pojo.url.isNullOrEmpty()) {
                                ColorFilter.tint(textImportant_F7F8FA)
                            } else {
                                null
                            }
                        )
                    }
                    // Drawn after the icon, so the gradient border lies over the tile. fillMaxSize
                    // makes it cover the full 60dp tile.
                    if (isSelected) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .border(
                                    1.3.dp,
                                    Brush.horizontalGradient(listOf(Color(0xFFFF5500), Color(0xFFFF1969))),
                                    RoundedCornerShape(8.dp)
                                )
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The name goes through highlightMatchedCharsAnnotated with keyword. Selection
                // raises both the text opacity and the font weight from 400 to 500.
                Text(
                    text = pojo.name.highlightMatchedCharsAnnotated(keyword, Color(0xFFFF7752)),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = if (isSelected) Color.White else Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(if (isSelected) 500 else 400)
                    )
                )
            }
        }
    }
}

/**
 * Tracks drags of the scrollable inside this modifier by acting as its nested-scroll parent. The
 * first user-input pre-scroll sets the remembered flag and calls onDragChange(true), and the next
 * pre-fling clears it and calls onDragChange(false). Both callbacks return zero, so the connection
 * never consumes scroll or fling. The flag keeps each callback from firing twice in one gesture,
 * and composed gives each use its own flag and connection.
 */
fun Modifier.userDragDetector(onDragChange: (Boolean) -> Unit): Modifier = composed {
    val isDragging = remember { mutableStateOf(false) }
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.UserInput && !isDragging.value) {
                    isDragging.value = true
                    onDragChange(true)
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (isDragging.value) {
                    isDragging.value = false
                    onDragChange(false)
                }
                return Velocity.Zero
            }
        }
    }
    nestedScroll(connection)
}

/**
 * Builds the row for node. It must run under a FragmentActivity, because LocalActivity is cast to
 * one, and that activity also owns the VideoPositionRp, so the playing url is shared beyond this
 * card.
 */
@Composable
fun AudioUploadCard(
    modifier: Modifier = Modifier,
    node: InNode,
    rp: ComfyuiRp,
    itf: GenerateDialogItf,
) {
    val activity = LocalActivity.current as FragmentActivity
    val nav = localNavController.current

    // The key joins node.id and node.appId, so each pair gets its own AudioInputViewModel, created
    // with node as its parameter.
    val model = koinViewModel<AudioInputViewModel>(key = node.id + node.appId) {
        parametersOf(node)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val videoPositionRp = koinViewModel<VideoPositionRp>(viewModelStoreOwner = activity)
    // These three collectors start once, run while the lifecycle is at least CREATED, and restart
    // if it drops below that state and comes back.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                // Every emission of the recommended list calls syncLastSelectedPojo again with the
                // current selection.
                rp.audioList10.collect { syncLastSelectedPojo(rp, model, model.selectedPojo.value) }
            }
            launch {
                model.uploadState.collect {
                    // A successful upload becomes the selection as a pojo with an empty id, the
                    // uploaded name (empty if absent) and the uploaded url, and then the local
                    // file is cleared. Loading and failure states are ignored here.
                    if (it is UiState.Success) {
                        model.setSelectedPojo(
                            AudioPojo(
                                id = "", it.data?.name.orEmpty(), it.data?.url
                            )
                        )
                        model.clearLocalFile()
                    }
                }
            }
            launch {
                model.selectedPojo.collect {
                    if (it != null) {
                        // Every non-null selection's url is written to the draft under the node's key.
                        rp.updateInputValue(node.appId, false, model.nodeKey, it.url)
                    }
                }
            }
        }

    }

    val audioPojos by rp.audioList10.collectAsStateWithLifecycle()
    val uploadState by model.uploadState.collectAsStateWithLifecycle()

    val selectedPojo by model.selectedPojo.collectAsStateWithLifecycle()


    val videoUrlUplift by videoPositionRp.audioFlow.collectAsStateWithLifecycle()
    val videoAudioState by videoPositionRp.audioStateFlow.collectAsStateWithLifecycle()
    val first by model.lastSelectedPojo.collectAsStateWithLifecycle()

    // When the state flow reports 4, this card clears the shared audio url through
    // setAudioUrl(null). The effect runs again only when the state value changes.
    LaunchedEffect(videoAudioState) {
        if (videoAudioState == 4) {
            videoPositionRp.setAudioUrl(null)
        }
    }

    val listState = rememberLazyListState()
    // Opens the picker for a video. A null result is dropped, and any other result goes to
    // model.onMediaPicked. Only the local chip receives this action, and it runs only while that
    // chip has no url.
    val pickAction = rememberMediaPickAction(
        kind = MediaPickKind.Video,
        onResult = { it?.let(model::onMediaPicked) }
    )

    // 判断选中的音色是否不属于系统推荐列表（例如本地上传的自定义音色）
    val isNotInRecommend = first != null && audioPojos.all { it.url != first?.url }

    // Flings come to rest with an item snapped to the row's start.
    val flingBehavior = rememberSnapFlingBehavior(
        SnapLayoutInfoProvider(listState, SnapPosition.Start)
    )
    // Set from the first user pre-scroll of a drag until the next fling by userDragDetector, then
    // read and cleared by the end-of-list collector below.
    val userDragMonitor = remember { mutableStateOf(false) }

    // Runs again for each new selection and animates the row toward it. The index arithmetic
    // follows the item order below: the local chip at 0, then the last selection when
    // isNotInRecommend is true, then the recommended list. Non-audio nodes land two items earlier,
    // and runCatching keeps a failed scroll from leaving the effect.
    LaunchedEffect(selectedPojo) {
        val pojo = selectedPojo ?: return@LaunchedEffect
        val isAudioNode = node.inputNodeType == InputNodeType.AUDIO
        runCatching {
            if (isNotInRecommend) {
                // With the extra item present, an audio node whose url is at list index 3 jumps to
                // 3 - 0 + 1 = 4, and a non-audio node to 3 - 2 + 1 = 2. An index of 10 or more, or
                // no match, counts as -1 and ends up at 0.
                val rpStyleIndex =
                    audioPojos.indexOfFirst { it.url == pojo.url }.takeIf { it < 10 } ?: -1
                val offsetForNonAudio = if (isAudioNode) 0 else 2
                val finalJumpIndex = (rpStyleIndex - offsetForNonAudio) + 1
                val maxIndex = if (isAudioNode) 8 else 6
                listState.animateScrollToItem(finalJumpIndex.coerceIn(0, maxIndex))
            } else {
                // Without the extra item, index 3 jumps to 3 on an audio node and to 1 otherwise.
                // Index 9 on a non-audio node gives 7, which is clamped to 5, and no match gives
                // -1, which is clamped to 0.
                val rpStyleIndex = audioPojos.indexOfFirst { it.url == pojo.url }
                val offsetForNonAudio = if (isAudioNode) 0 else 2
                val finalJumpIndex = rpStyleIndex - offsetForNonAudio
                val maxCustomIndex = if (isAudioNode) 7 else 5
                listState.animateScrollToItem(finalJumpIndex.coerceIn(0, maxCustomIndex))
            }
        }
    }

    // Pairs the layout with the end-of-scroll state, and distinctUntilChanged drops emissions in
    // which neither has changed.
    LaunchedEffect(Unit) {
        snapshotFlow {
            listState.layoutInfo to listState.canScrollForward
        }.distinctUntilChanged().collect { (layoutInfo, canScrollForward) ->
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // This only acts during a tracked drag and only once the list cannot scroll further.
            // The second-to-last check runs first, so when both end items fit, that branch wins.
            // Every branch clears the flag, so one drag opens the full audio list at most once.
            if (userDragMonitor.value) {
                if (!canScrollForward) {
                    val inSecondToLast =
                        layoutInfo.visibleItemsInfo.find { item -> item.key == "SECOND_TO_LAST_KEY" }
                    when {
                        // SECOND_TO_LAST_KEY marks the final chip. When its right edge is at or
                        // before the viewport end, the chip is fully shown.
                        inSecondToLast != null && inSecondToLast.offset + inSecondToLast.size <= layoutInfo.viewportEndOffset -> {
                            when {
                                // Both node types make the same onNodeReset(node) call.
                                node.inputNodeType == InputNodeType.AUDIO -> {
                                    itf.onNodeReset(node)
                                }

                                else -> {
                                    itf.onNodeReset(node)
                                }
                            }
                            userDragMonitor.value = false
                        }

                        // Otherwise, the trailing tab must be the last visible item and lie fully
                        // inside the viewport.
                        lastItem != null && lastItem.key == "LAST_KEY" && lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset -> {
                            when {
                                node.inputNodeType == InputNodeType.AUDIO -> {
                                    itf.onNodeReset(node)
                                }

                                else -> {
                                    itf.onNodeReset(node)
                                }
                            }
                            userDragMonitor.value = false
                        }

                        else -> {
                            userDragMonitor.value = false
                        }
                    }
                }
            }
        }
    }

    // The drag detector sits on the row's own modifier, so it sees the row's scrolling. The 14dp
    // start padding lies inside the scroll area, and snapping aligns items to that start.
    LazyRow(
        modifier = Modifier.userDragDetector { userDragMonitor.value = it }, state = listState,
        contentPadding = PaddingValues(start = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = flingBehavior,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local chip is always item 0 and is rebuilt from uploadState. With state data it
        // shows the uploaded name and url. Without data it shows the fallback label and has no
        // url, so a tap opens the picker.
        item(key = "LOCAL_KEY") {
            val isLoading = uploadState is UiState.Loading
            val data = uploadState.getStateData()
            val pojo = AudioPojo(
                id = "LOCAL_ID",
                name = data?.name ?: "视频提取",
                url = data?.url
            )
            // It counts as selected only when upload data exists and its url equals the
            // selection's. Playing also needs a non-empty shared url equal to that url.
            AudioChoiceChip(
                modifier = Modifier.width(60.dp).height(84.dp),
                rp = rp,
                model = model,
                pojo = pojo,
                isLoading = isLoading,
                isSelected = data != null && data.url == selectedPojo?.url,
                isPlaying = videoUrlUplift?.isNotEmpty() == true && videoUrlUplift == data?.url,
                itf = itf,
                onAction = pickAction
            )
        }
        // The last selection goes in front only when the recommended list lacks it, which matches
        // the +1 shift in the scroll effect.
        val pojos = if (isNotInRecommend) listOfNotNull(first) + audioPojos else audioPojos
        // Keys must be unique within a LazyRow. Chips use their url, or their name when the url is
        // null, but the final chip gets SECOND_TO_LAST_KEY for the end-of-list check. A chip
        // counts as playing when its url equals the shared one.
        pojos.forEachIndexed { index, pojo ->
            item(key = if (index == pojos.lastIndex) "SECOND_TO_LAST_KEY" else pojo.url ?: pojo.name) {
                AudioChoiceChip(
                    modifier = Modifier.width(60.dp).height(84.dp).animateItem(),
                    rp = rp,
                    model = model,
                    pojo = pojo,
                    isSelected = selectedPojo?.url == pojo.url,
                    isPlaying = videoUrlUplift == pojo.url,
                    itf = itf
                )
            }
        }
        // The trailing tab has the key LAST_KEY. Its 60dp box plus 24dp bottom padding gives 84dp,
        // the same height as a chip (60 + 8 + 16), so with centred alignment it lines up with the
        // chip tiles.
        item(key = "LAST_KEY") {
            Column(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .size(46.dp, 60.dp)
                    .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                    .background(Color.White.copy(0.06f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label reads canScrollForward, the same condition the collector uses, so it
                // switches to the release prompt once the row reaches its end.
                val text = if (listState.canScrollForward) {
                    "全\n部"
                } else {
                    "松手\n进入"
                }
                Text(
                    text = text,
                    style = TextStyle(
                        color = textImportant_F7F8FA,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                Spacer(Modifier.height(4.dp))
                LazyImage(
                    R.drawable.arrow_next_common,
                    Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(0.06f))
                        .padding(1.7.dp),
                    "next",
                    colorFilter = ColorFilter.tint(textImportant_F7F8FA)
                )
            }
        }
    }
}
