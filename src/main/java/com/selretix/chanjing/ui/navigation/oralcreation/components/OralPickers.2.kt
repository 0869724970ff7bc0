package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.AudioTagFilterCheck
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.DefaultAudioDialogAppearance
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogConfirmationState
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogSelectionCardState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import unnamed.scene
import kotlin.coroutines.cancellation.CancellationException

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OralPanelHost(
    kind: OralPanelKind?,
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    if (kind == null) return
    if (kind == OralPanelKind.AUDIO) {
        OralVoicePicker(state, rp, close)
        return
    }
    if (kind == OralPanelKind.BACKGROUND) {
        OralBackgroundDialog(state, rp, close)
        return
    }
    // AUDIO and BACKGROUND have full-screen dialogs of their own, so only PERSON reaches this
    // sheet. Its other when branches are Unit only to keep the when exhaustive.
    ModalBottomSheet(
        onDismissRequest = {
            rp.cancelSelection()
            close()
        },
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color(0xFF171B22),
    ) {
        Box(Modifier.fillMaxWidth()) {
            when (kind) {
                OralPanelKind.PERSON -> OralPersonPicker(rp, close = close)
                OralPanelKind.AUDIO, OralPanelKind.BACKGROUND -> Unit
            }
            // The tip is placed after the picker so it draws over it, 48dp below the top.
            OralFeedbackTip(
                state.error,
                rp::dismissError,
                Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
            )
        }
    }
}

@Composable
private fun OralBackgroundDialog(
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    Dialog(
        onDismissRequest = {
            rp.cancelSelection()
            close()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding(),
        ) {
            // The preview gets whatever is left above 456dp, kept within 100 to 312. For example,
            // 800 gives 312, 600 gives 144, and 500 gives 100.
            val previewHeight = (maxHeight - 456.dp).coerceIn(100.dp, 312.dp)
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(previewHeight)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 9:16 frame takes the full inner height, so 312 tall minus 32 padding
                    // gives 280 × 157.5.
                    Box(Modifier.fillMaxHeight().aspectRatio(9f / 16f)) {
                        OralPreviewCanvas(
                            state.personCover,
                            state.backgroundCover,
                            state.canvas,
                            Modifier.fillMaxSize(),
                        )
                        // Stickers are only drawn once a canvas size is known.
                        state.canvas?.let { canvas ->
                            OralStickerCanvas(rp, canvas.width, canvas.height, Modifier.fillMaxSize(), false)
                        }
                    }
                }
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color(0xFF171B22))
                        .navigationBarsPadding(),
                ) {
                    OralBackgroundPicker(rp, close, state)
                    OralFeedbackTip(
                        state.error,
                        rp::dismissError,
                        Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun OralBackgroundPicker(
    rp: OralCreationRp,
    close: () -> Unit,
    state: OralCreationViewState,
) {
    val mattingBusy = state.mattingBusy
    val repository = remember { EditorRepository() }
    var categories by remember { mutableStateOf<List<EditorCategoryModel>>(emptyList()) }
    val catalog = rp.backgroundCatalog
    val catalogState by catalog.state.collectAsStateWithLifecycle()
    var categoryError by remember { mutableStateOf<String?>(null) }
    var categoryLoading by remember { mutableStateOf(false) }
    var categoryReloadKey by remember { mutableIntStateOf(0) }
    DisposableEffect(catalog) {
        // Catalog loads are cancelled when the picker leaves composition.
        onDispose { catalog.cancel() }
    }
    var selectedBackground by remember {
        val snapshot = rp.currentSnapshot()
        // The first object on any background track seeds the selection. A missing size falls back
        // to the workspace screen size.
        val backgroundObj = (snapshot.scene().tracks ?: emptyList())
            .filter { it.type == "background" }
            .flatMap { it.obj }
            .firstOrNull()
        val resource = backgroundObj?.let { snapshot.resource.background[it.objId] }
        mutableStateOf<EditorBgModel?>(
            resource?.let {
                EditorBgModel(
                    id = it.id,
                    name = it.name,
                    type2 = backgroundObj?.type2 ?: "",
                    url = it.url,
                    cover = it.cover,
                    duration = it.duration,
                    width = backgroundObj?.width ?: snapshot.workspace.screenWidth,
                    height = backgroundObj?.height ?: snapshot.workspace.screenHeight,
                )
            }
        )
    }
    var mattingEnabled by remember {
        // Matting starts on if it is already enabled or a background is already set.
        mutableStateOf(rp.state.value.personMattingEnabled || selectedBackground != null)
    }
    var backgroundChanged by remember { mutableStateOf(false) }
    var uploading by remember { mutableStateOf(false) }
    var uploadedBackground by remember { mutableStateOf(selectedBackground) }
    val scope = rememberCoroutineScope()
    val handler = KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    // The selection changes only after the upload returns, so a failed upload leaves it as it was.
    // The finally clears the busy flag either way.
    val pickMedia = rememberMediaPickAction(MediaPickKind.ImageAndVideo) { media ->
        scope.launch(handler) {
            uploading = true
            try {
                val background = rp.uploadBackground(media)
                uploadedBackground = background
                selectedBackground = background
                mattingEnabled = true
                backgroundChanged = true
            } finally {
                uploading = false
            }
        }
    }
    // Incrementing categoryReloadKey reruns this load.
    LaunchedEffect(categoryReloadKey) {
        categoryLoading = true
        categoryError = null
        try {
            val response = repository.getBGCategory().first()
            // A failed response throws here and ends in the generic retry message below.
            check(response.isSuccess) { response.msg }
            categories = requireNotNull(response.data) { "背景分类为空" }.list
        } catch (e: Exception) {
            // Cancellation is rethrown so leaving composition stops the load instead of showing an
            // error.
            if (e is CancellationException) throw e
            categoryError = "背景分类加载失败，请重试"
        } finally {
            categoryLoading = false
        }
    }
    val cancelMatting = rp::cancelMatting
    val selectCategory = catalog::category
    val loadMore = catalog::more
    val selectBackground: (EditorBgModel) -> Unit = { background ->
        selectedBackground = background
        mattingEnabled = true
        backgroundChanged = true
    }
    val onClose: () -> Unit = {
        rp.cancelSelection()
        close()
    }
    val confirm: () -> Unit = {
        scope.launch(handler) {
            uploading = true
            try {
                // Closing with nothing changed skips re-applying the background. If applying
                // throws, close is not reached and the dialog stays open.
                if (backgroundChanged) {
                    rp.applyBackground(selectedBackground, mattingEnabled)
                }
                close()
            } finally {
                uploading = false
            }
        }
    }
    val retryCategories: () -> Unit = { categoryReloadKey++ }
    val toggleMatting: () -> Unit = {
        mattingEnabled = !mattingEnabled
        if (!mattingEnabled) {
            selectedBackground = null
        }
        backgroundChanged = true
    }
    OralBackgroundContent(
        categories,
        catalogState.category,
        catalogState.backgrounds,
        selectedBackground?.id,
        catalogState.loading,
        catalogState.canLoadMore,
        uploading,
        uploadedBackground,
        pickMedia,
        selectCategory,
        selectBackground,
        onClose,
        confirm,
        loadMore,
        catalogState.error,
        categoryError,
        categoryLoading,
        retryCategories,
        mattingBusy,
        if (mattingBusy) state.mattingMessage else null,
        state.backgroundRestriction?.panelMessage,
        cancelMatting,
        mattingEnabled,
        toggleMatting,
    )
}

@Composable
private fun OralVoicePicker(
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    val audioVm = koinViewModel<AudioRp>(key = "oral-audio")
    val activity = LocalActivity.current
    val inSearch by audioVm.inSearch.collectAsStateWithLifecycle()
    var showFilter by remember { mutableStateOf(false) }
    val onDismiss = {
        rp.cancelSelection()
        close()
    }
    val player = koinViewModel<VideoPositionRp>(key = "oral-audio-player")
    // The player is registered once per instance so the route can reach it.
    LaunchedEffect(player) {
        rp.audioPlayers.add(player.audioPlayer)
    }
    // Preview audio pauses whenever the screen stops and is stopped for good when the picker
    // leaves.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        player.audioPlayer.pause()
    }
    // Speed starts from the presentation, defaulting to 1.
    var speed by remember { mutableFloatStateOf(state.presentation?.speed?.toFloat() ?: 1f) }
    var speedChanged by remember { mutableStateOf(false) }
    var audioChanged by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val handler = KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    val selectedAudio by audioVm.selectedPojo.collectAsStateWithLifecycle()
    DisposableEffect(player) {
        onDispose { player.audioPlayer.stop() }
    }
    LaunchedEffect(player, speed) {
        player.audioPlayer.setPlaybackSpeed(speed)
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !inSearch,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        BackHandler(inSearch && !showFilter) {
            player.audioPlayer.pause()
            audioVm.exitSearch()
        }
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding()
                .imePadding(),
        ) {
            val previewHeight = (maxHeight - 456.dp).coerceIn(100.dp, 312.dp)
            // Five covers share the width after 60dp. For example, 360 gives 60dp each, never
            // below 24dp.
            val coverSize = ((maxWidth - 60.dp) / 5f).coerceAtLeast(24.dp)
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(previewHeight)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(Modifier.fillMaxHeight().aspectRatio(9f / 16f)) {
                        OralPreviewCanvas(
                            state.personCover,
                            state.backgroundCover,
                            state.canvas,
                            Modifier.fillMaxSize(),
                        )
                        state.canvas?.let { canvas ->
                            OralStickerCanvas(rp, canvas.width, canvas.height, Modifier.fillMaxSize(), false)
                        }
                    }
                }
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                ) {
                    // The audio check is built once from the presentation at first composition.
                    val check = remember {
                        AudioCheck(
                            audioMan = state.presentation?.audioMan,
                            oral = true,
                            embedded = true,
                            speed = state.presentation?.speed?.toFloat(),
                        )
                    }
                    val selectAudio: (AudioPojo) -> Unit = { pojo ->
                        player.audioPlayer.stop()
                        audioVm.selectAudio(pojo)
                        audioChanged = true
                    }
                    val openFilter: () -> Unit = {
                        if (rp.isPresentationReady()) {
                            showFilter = true
                        }
                    }
                    val openClone: () -> Unit = { rp.openVoiceClone(activity) }
                    val applyAudio: (AudioPojo) -> Unit = { pojo ->
                        scope.launch(handler) {
                            player.audioPlayer.pause()
                            // Audio is re-applied only when the voice or speed changed. If
                            // applying throws, close is not reached.
                            if (audioChanged || speedChanged) {
                                rp.applyAudio(pojo, speed)
                            }
                            close()
                        }
                    }
                    val callbacks = oralAudioCallbacks(
                        selectAudio,
                        audioVm,
                        player,
                        applyAudio,
                        rp,
                        close,
                        openClone,
                        openFilter,
                    )
                    val item = DefaultAudioDialogAppearance.item
                    val appearance = AudioItemAppearance(
                        item.containerColor,
                        item.selectedContainerColor,
                        item.titleColor,
                        item.subtitleColor,
                        item.accentColor,
                        item.iconColor,
                        coverSize,
                        24.dp,
                        2.dp,
                        2131886121,
                        2131886123,
                        2131886122,
                    )
                    val matchedAudio = rp.matchedAudio
                    // This is null without a matched audio. remember keeps the same lambda across
                    // recompositions for the same inputs.
                    val useMatchedAudio: (() -> Unit)? = matchedAudio?.let { audio ->
                        remember(player, rp, audio, audioVm) {
                            {
                                player.audioPlayer.pause()
                                audioVm.selectMatched(audio)
                                audioChanged = true
                            }
                        }
                    }
                    AudioDialog(
                        check,
                        audioVm,
                        player,
                        callbacks,
                        Modifier.fillMaxSize(),
                        appearance,
                        useMatchedAudio,
                    ) {
                        OralVoiceSpeedRow(speed, selectedAudio != null) { value ->
                            speed = value
                            speedChanged = true
                        }
                    }
                    OralFeedbackTip(
                        state.error,
                        rp::dismissError,
                        Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
                    )
                }
            }
        }
    }

    if (showFilter) {
        OralVoiceFilter(audioVm, rp) { showFilter = false }
    }
}

private fun oralAudioCallbacks(
    select: (AudioPojo) -> Unit,
    audioVm: AudioRp,
    player: VideoPositionRp,
    apply: (AudioPojo) -> Unit,
    rp: OralCreationRp,
    close: () -> Unit,
    openClone: () -> Unit,
    openFilter: () -> Unit,
): AudioDialogItf = object : AudioDialogItf {
    override fun onSelect(pojo: AudioPojo) {
        select(pojo)
    }

    override fun onConfirm() {
        // Confirming with no audio selected does nothing.
        audioVm.selectedPojo.value?.let(apply)
    }

    override fun onCancel() {
        player.audioPlayer.pause()
        rp.cancelSelection()
        close()
    }

    override fun onClone() {
        openClone()
    }

    override fun onFilter() {
        openFilter()
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun OralVoiceFilter(
    audioVm: AudioRp,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    val routeState by rp.state.collectAsStateWithLifecycle()
    LaunchedEffect(routeState.presentation) {
        // The sheet closes whenever the presentation changes to a state that is not ready.
        if (!rp.isPresentationReady()) {
            close()
        }
    }
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        AudioTagDialog(AudioTagFilterCheck(true), audioVm) {
            close()
        }
    }
}

@Composable
fun OralAudioPlayback(
    url: String?,
    onStop: () -> Unit,
    showStop: Boolean = true,
    onError: (String) -> Unit = {},
    onLoadingChange: (Boolean) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // A new player is made for each URL, and the callbacks are captured with it. Changed callbacks
    // only take effect when the URL changes.
    DisposableEffect(url) {
        val player = ExoPlayer.Builder(context).build()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChange(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                onLoadingChange(playbackState == Player.STATE_BUFFERING)
                if (playbackState == Player.STATE_ENDED) {
                    onStop()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // A null error message is passed on as an empty string. Playback is stopped after
                // any error.
                onError(error.message ?: "")
                onStop()
            }
        }
        player.addListener(listener)
        // A null URL plays nothing and shows no stop button.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.play()
        }
        // The listener is removed before release. The loading and playing flags are reset so
        // callers are not left showing a stale state.
        onDispose {
            player.removeListener(listener)
            player.release()
            onLoadingChange(false)
            onPlayingChange(false)
        }
    }
    if (url != null && showStop) {
        TextButton(onClick = onStop) { Text("停止") }
    }
}
