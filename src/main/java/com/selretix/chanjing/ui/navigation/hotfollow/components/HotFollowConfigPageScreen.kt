/*
 * Builds the configuration and submit screen for a hot-follow video job. It reads selection,
 * output and pricing flows from HotFollowConfigRp, and shares activity-scoped digital human, audio
 * and music view models with the selection dialogs. Dialog picks come back to vm in three ways:
 * ResultEffect keys, watching the audio sheet's route, and versioned music dialog results. Effects
 * gated on `active` load the script and config, refresh the price on resume, and move public
 * digital human runtime resolution through digitalHumanRp's state. Submitting is a state machine:
 * onSubmit moves Idle or Failed to Preparing, Prepared runs a cost check before vm.submit, and
 * Succeeded resets to Idle and navigates Home.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.视频配置页页面曝光
import com.selretix.chanjing.ext.视频配置页立即生成按钮点击
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.dismissLoading
import com.selretix.chanjing.nav.openLoadingDialogFor
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.components.CreationCostEffect
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicRuntimeResolutionRequest
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicRuntimeResolutionState
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.hotfollow.vm.isSubmittingFlow
import androidx.compose.runtime.rememberUpdatedState
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.nav.HotFollowOptionSelectItem
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowSubmitState
import com.selretix.chanjing.ui.theme.Background_080C14
import java.util.UUID
import org.koin.compose.viewmodel.koinViewModel


/**
 * `active` gates every loading, pricing and resolution effect, so an inactive page only renders. A
 * blank `taskId` skips both analytics events but is still passed to vm.selectScript.
 */
@Composable
fun HotFollowConfigPage(
    taskId: String,
    commercializationFrom: String,
    vm: HotFollowConfigRp,
    active: Boolean,
    onBack: () -> Unit,
) {
    // The `as` cast throws ClassCastException if the hosting activity is not a FragmentActivity.
    // The activity serves both as the view model store owner and as the receiver of
    // checkUserCostWithSkip.
    val activity = LocalActivity.current as FragmentActivity
    val navigator = localNavController.current
    val scope = rememberCoroutineScope()

    // These view models are scoped to the activity, not to this destination, so this page and the
    // dialogs share one instance. The audio flow relies on this when it reads audioRp.selectedPojo
    // after the sheet closes.
    val digitalHumanRp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = activity)
    val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = activity)
    val musicRp = koinViewModel<MusicRp>(viewModelStoreOwner = activity)

    val resolution by vm.resolution.collectAsStateWithLifecycle()
    val segmentMaterialType by vm.segmentMaterialType.collectAsStateWithLifecycle()
    val subtitleEnabled by vm.subtitleEnabled.collectAsStateWithLifecycle()
    val subtitleConfig by vm.subtitleConfig.collectAsStateWithLifecycle()
    val selectedImageModel by vm.selectedImageModel.collectAsStateWithLifecycle()
    val selectedVideoModel by vm.selectedVideoModel.collectAsStateWithLifecycle()
    val bgmMode by vm.bgmMode.collectAsStateWithLifecycle()
    val selectedDigitalHuman by vm.selectedDigitalHuman.collectAsStateWithLifecycle()
    val selectedPublicSelection by vm.selectedPublicSelection.collectAsStateWithLifecycle()
    val publicRuntimeRequest by vm.publicRuntimeRequest.collectAsStateWithLifecycle()
    val publicRuntimeResolution by digitalHumanRp.publicRuntimeResolutionState.collectAsStateWithLifecycle()
    val selectedAudio by vm.selectedAudio.collectAsStateWithLifecycle()
    val selectedMusic by vm.selectedMusic.collectAsStateWithLifecycle()
    val selectedMusicVolume by vm.selectedMusicVolume.collectAsStateWithLifecycle()
    // The `false` argument is the value used until isSubmittingFlow first emits, so the bottom
    // button starts out not submitting.
    val submitting by vm.submitState.isSubmittingFlow.collectAsStateWithLifecycle(false)
    val submitState by vm.submitState.collectAsStateWithLifecycle()
    val beanCost by vm.beanCost.collectAsStateWithLifecycle()

    // The cost gate effect and the price refresh exist only while the page is active. The price is
    // refreshed on every resume. The empty onPauseOrDispose means nothing is undone on pause.
    if (active) {
        CreationCostEffect(
            vm.costGate,
            CommercializationReportData("入口" to commercializationFrom, "一级权益" to "爆款跟创"),
        )
        LifecycleResumeEffect(vm) {
            vm.refreshPrice()
            onPauseOrDispose { }
        }
    }

    val hotFollowPublicPreview by digitalHumanRp.hotFollowPublicPreview.collectAsStateWithLifecycle()
    val hotFollowPreviewLoading by digitalHumanRp.hotFollowPreviewLoading.collectAsStateWithLifecycle()
    val hotFollowPreviewError by digitalHumanRp.hotFollowPreviewError.collectAsStateWithLifecycle()
    val musicDialogResult by musicRp.dialogSelectionResult.collectAsStateWithLifecycle()

    // Keys under which the selection dialogs deliver their results back to this page.
    val imageModelResultKey = rememberSaveable { UUID.randomUUID().toString() }
    // rememberSaveable keeps each random key across recreation, so a result delivered after the
    // page is rebuilt still matches its ResultEffect.
    val videoModelResultKey = rememberSaveable { UUID.randomUUID().toString() }
    val digitalHumanResultKey = rememberSaveable { UUID.randomUUID().toString() }

    // Only the model id is written back. The full selectedImageModel is still read from vm's own
    // flow.
    ResultEffect<AigcModel>(imageModelResultKey) { model ->
        vm.selectedImageModelId.value = model.id
    }

    ResultEffect<AigcModel>(videoModelResultKey) { model ->
        vm.selectedVideoModelId.value = model.id
    }

    ResultEffect<DigitalHumanDialogResult>(digitalHumanResultKey) { result ->
        vm.selectDigitalHuman(result.pojo, result.publicSelection, true, true)
    }

    // The AI-material sheet sends its pick under its type; an unknown value falls back to "intelligent".
    ResultEffect<HotFollowOptionSelectItem>(HotFollowOptionSelectItem::class.toString()) { item ->
        val type = item.value.takeIf { it in HotFollowConfigRp.validSegmentMaterialTypes } ?: "intelligent"
        vm.mutableSegmentMaterialType.value = type
        vm.updateFilmConfig { it.copy(segmentMaterialType = type) }
    }

    // Starts resolving the runtime details of the selected public digital human.
    LaunchedEffect(active, publicRuntimeRequest, digitalHumanRp) {
        // When the effect restarts on deactivation, it does nothing, so no new resolution starts
        // for a hidden page.
        if (!active) return@LaunchedEffect
        val request = publicRuntimeRequest
        if (request != null) {
            val exact = PublicRuntimeResolutionRequest.Exact(request.selection, DigitalHumanRequestScene.EDITOR)
            val resolving = PublicRuntimeResolutionState.Resolving(exact)
            val resolutionState = digitalHumanRp.mutablePublicRuntimeResolutionState
            // Resolving is written only if the current state is not already equal to it. A restart
            // for the same request therefore does not emit a duplicate state.
            if (resolutionState.value != resolving) {
                resolutionState.value = resolving
            }
        }
    }

    LaunchedEffect(active, digitalHumanRp) {
        if (active) {
            // The preview loads each time the page becomes active, or when the digitalHumanRp
            // instance changes.
            digitalHumanRp.loadHotFollowPublicPreview()
        }
    }

    // The request is captured when the effect starts. When the keys change or the page leaves
    // composition, onDispose calls consumePublicRuntimeResolution for that old request, but only
    // if the page was active at the time.
    DisposableEffect(active, publicRuntimeRequest, digitalHumanRp) {
        val request = publicRuntimeRequest
        onDispose {
            if (active && request != null) {
                digitalHumanRp.consumePublicRuntimeResolution(
                    PublicRuntimeResolutionRequest.Exact(request.selection, DigitalHumanRequestScene.EDITOR),
                )
            }
        }
    }

    // Applies the resolution result only when it belongs to the current request.
    LaunchedEffect(active, publicRuntimeResolution, publicRuntimeRequest) {
        if (!active) return@LaunchedEffect
        val request = publicRuntimeRequest ?: return@LaunchedEffect
        val exact = PublicRuntimeResolutionRequest.Exact(request.selection, DigitalHumanRequestScene.EDITOR)
        when (val resolutionState = publicRuntimeResolution) {
            PublicRuntimeResolutionState.Idle,
            is PublicRuntimeResolutionState.Resolving,
            -> Unit
            is PublicRuntimeResolutionState.Resolved -> {
                // A Resolved state built for a different selection or scene is ignored. The
                // matching result is applied to vm first and consumed afterwards.
                if (resolutionState.request != exact) return@LaunchedEffect
                vm.applyPublicRuntimeResult(resolutionState.result)
                digitalHumanRp.consumePublicRuntimeResolution(resolutionState.request)
            }
            is PublicRuntimeResolutionState.Failed -> {
                if (resolutionState.request != exact) return@LaunchedEffect
                // The exception only carries the message. A null or blank message falls back to
                // the fixed toast text.
                val error = IllegalStateException(resolutionState.message)
                val requestFlow = vm.mutablePublicRuntimeRequest
                // vm's request is cleared only if it still equals the request that failed. A newer
                // selection made in the meantime keeps its request and gets no toast. The failed
                // resolution is consumed in either case.
                if (requestFlow.value == request) {
                    requestFlow.value = null
                    val message = error.message
                    (if (message.isNullOrBlank()) "数字人详情加载失败" else message).toast()
                }
                digitalHumanRp.consumePublicRuntimeResolution(resolutionState.request)
            }
        }
    }

    // This reacts to each new submit state. Idle closes any loading dialog left open, and
    // Preparing waits for the state to move on.
    LaunchedEffect(submitState) {
        when (val state = submitState) {
            HotFollowSubmitState.Idle -> dismissLoading(navigator)
            is HotFollowSubmitState.Preparing -> Unit
            is HotFollowSubmitState.Prepared -> {
                // The click event is reported only when a script task id exists, with the id added
                // to the event's optValue.
                if (taskId.isNotBlank()) {
                    reportEvent(视频配置页立即生成按钮点击.copy(optValue = "script_task_id：$taskId"))
                }
                // The price comes from the prepared plan, not from the screen's beanCost flow. The
                // cost check therefore uses the price the request was built with.
                val price = state.plan.beanCost.workPrice.price
                val data = CommercializationReportData("入口" to commercializationFrom, "一级权益" to "爆款跟创")
                // Cancelling hands the prepared state to vm.cancelSubmit. Skipping the check and
                // confirming it both call vm.submit with the same prepared state.
                activity.checkUserCostWithSkip(
                    price,
                    data,
                    cancelAction = { vm.cancelSubmit(state) },
                    onActionSkipped = { vm.submit(state) },
                    action = { vm.submit(state) },
                )
            }
            is HotFollowSubmitState.Submitting -> navigator.openLoadingDialogFor(
                text = "提交中...",
            )
            is HotFollowSubmitState.Succeeded -> {
                dismissLoading(navigator)
                "作品生成中，可在「我的视频」中查看进度".toast()
                val submitStateFlow = vm.mutableSubmitState
                // The type is checked before the reset, so a state that replaced Succeeded in the
                // meantime is not overwritten with Idle.
                if (submitStateFlow.value is HotFollowSubmitState.Succeeded) {
                    submitStateFlow.value = HotFollowSubmitState.Idle
                }
                navigator.navigateTo(Home)
            }
            is HotFollowSubmitState.Failed -> {
                dismissLoading(navigator)
                // The loading dialog is closed before vm handles the failure. A Failed state still
                // allows a new onSubmit.
                vm.handleSubmitFailure(state)
            }
        }
    }

    // The tab is saved by its enum name. An empty or unknown name, including the initial "",
    // resolves to Color.
    var tabName by rememberSaveable { mutableStateOf("") }
    val tab = remember(tabName) {
        HotFollowSubtitleStyleTab.values().firstOrNull { it.name == tabName } ?: HotFollowSubtitleStyleTab.Color
    }
    // Each MutableState object is kept alongside its delegate. The action classes below get the
    // object itself so they can set these flags, while the effects here read them through the
    // delegates.
    val awaitingAudioState = remember { mutableStateOf(false) }
    var awaitingAudioSelection by awaitingAudioState
    var observedAudioSelectionSheet by remember { mutableStateOf(false) }
    val awaitingMusicState = remember { mutableStateOf(false) }
    var awaitingMusicSelection by awaitingMusicState
    val expectedMusicVersionState = remember { mutableStateOf<Int?>(null) }
    var expectedMusicResultVersion by expectedMusicVersionState
    val audioBeforeOpenState = remember { mutableStateOf<AudioPojo?>(null) }
    var audioSelectionBeforeOpen by audioBeforeOpenState
    val musicBeforeOpenState = remember { mutableStateOf<MusicPojo?>(null) }
    var musicSelectionBeforeOpen by musicBeforeOpenState
    val volumeBeforeOpenState = remember { mutableStateOf<Int?>(null) }
    var musicVolumeBeforeOpen by volumeBeforeOpenState
    val sharedMusicBeforeOpenState = remember { mutableStateOf<MusicPojo?>(null) }
    var sharedMusicBeforeOpen by sharedMusicBeforeOpenState

    // This runs on activation and on any taskId change. It reports page exposure only for a
    // non-blank taskId, then calls selectScript before loadConfig.
    LaunchedEffect(taskId, active) {
        if (!active) return@LaunchedEffect
        if (taskId.isNotBlank()) {
            reportEvent(视频配置页页面曝光)
        }
        vm.selectScript(taskId)
        vm.loadConfig()
    }

    // Watches the audio sheet while a selection is pending and applies the picked audio once it closes.
    LaunchedEffect(navigator, awaitingAudioSelection) {
        // The sheet counts as closed only after it was seen open. For example, setting awaiting to
        // true first emits false (route not yet AudioCheck), which is ignored. Then true marks the
        // sheet observed, and the next false applies the pick.
        snapshotFlow { navigator.currentRoute is AudioCheck }.collect { sheetShowing ->
            if (!awaitingAudioSelection) return@collect
            if (sheetShowing) {
                observedAudioSelectionSheet = true
            } else if (observedAudioSelectionSheet) {
                val audio = audioRp.selectedPojo.value
                // The picked audio is applied only if it is non-null and differs from both the
                // audio before opening and the current selection. Reopening and closing without a
                // change therefore calls nothing.
                if (audio != null && audio != audioSelectionBeforeOpen && audio != selectedAudio) {
                    vm.selectAudio(audio)
                }
                audioSelectionBeforeOpen = null
                awaitingAudioSelection = false
            }
        }
    }

    // Clearing the observed flag whenever waiting ends means the next selection must see the sheet
    // open again before it can apply.
    LaunchedEffect(awaitingAudioSelection) {
        if (!awaitingAudioSelection) {
            observedAudioSelectionSheet = false
        }
    }

    // Applies a confirmed music dialog result that is newer than the one expected when the dialog opened.
    LaunchedEffect(musicDialogResult) {
        val expectedVersion = expectedMusicResultVersion
        // The version check drops results older than the dialog opening. For example, with an
        // expected version of 3, a result at version 3 is ignored and one at version 4 is handled.
        if (awaitingMusicSelection && expectedVersion != null && musicDialogResult.version > expectedVersion) {
            // An unconfirmed result selects nothing, but still falls through to the bookkeeping
            // reset below.
            if (musicDialogResult.confirmed) {
                val previousMusic = musicSelectionBeforeOpen
                // If no volume was recorded at opening, the current volume is used as the
                // baseline.
                val previousVolume = musicVolumeBeforeOpen ?: selectedMusicVolume
                val sharedMusic = sharedMusicBeforeOpen
                val selection = musicRp.currentSelection()
                val pojo = selection.pojo
                val volume = selection.volume
                val music = if (pojo == null) {
                    null
                } else if (pojo.id == "SMART_MATCH_ID" || previousMusic == null || previousMusic.id != pojo.id) {
                    pojo
                } else {
                    // Same track as before opening: fill blank fields from the previous selection.
                    MusicPojo(
                        pojo.id,
                        pojo.name.ifBlank { previousMusic.name },
                        pojo.author.ifBlank { previousMusic.author },
                        pojo.url.ifBlank { previousMusic.url },
                        pojo.duration.takeIf { it > 0 } ?: previousMusic.duration,
                        pojo.categories.ifEmpty { previousMusic.categories },
                    )
                }
                // Tracks are compared by id when both exist, and by equality otherwise (both
                // null). For example, previous track "a" at volume 50 and a result of "a" at 50
                // with the same shared track gives changed = false.
                val changed = !(
                    (if (pojo != null && sharedMusic != null) pojo.id == sharedMusic.id else pojo == sharedMusic) &&
                        (if (music != null && previousMusic != null) music.id == previousMusic.id else music == previousMusic) &&
                        volume == previousVolume
                    )
                // Smart match wins if the result is flagged or the track id is "SMART_MATCH_ID".
                // Otherwise a null track always clears the music with the new volume, while a real
                // track is set only when changed.
                if (!musicDialogResult.smartMatch && music?.id != "SMART_MATCH_ID") {
                    if (music == null) {
                        vm.selectMusic(null, volume)
                    } else if (changed) {
                        vm.selectMusic(music, volume)
                    }
                } else {
                    vm.selectSmartMatchMusic()
                }
            }
            // All opening snapshots are cleared after any newer result, confirmed or not, so the
            // next dialog opening starts fresh.
            musicSelectionBeforeOpen = null
            musicVolumeBeforeOpen = null
            sharedMusicBeforeOpen = null
            awaitingMusicSelection = false
            expectedMusicResultVersion = null
        }
    }

    // rememberUpdatedState gives stable State holders whose value follows the latest
    // recomposition. Actions and sections therefore read current selections when they run, not
    // stale captures.
    val selectedDigitalHumanState = rememberUpdatedState(selectedDigitalHuman)
    val selectedPublicSelectionState = rememberUpdatedState(selectedPublicSelection)
    val selectedAudioState = rememberUpdatedState(selectedAudio)
    val selectedMusicState = rememberUpdatedState(selectedMusic)
    val selectedMusicVolumeState = rememberUpdatedState(selectedMusicVolume)
    val musicDialogResultState = rememberUpdatedState(musicDialogResult)
    val bgmModeState = rememberUpdatedState(bgmMode)
    val segmentMaterialTypeState = rememberUpdatedState(segmentMaterialType)
    val selectedImageModelState = rememberUpdatedState(selectedImageModel)
    val selectedVideoModelState = rememberUpdatedState(selectedVideoModel)
    val subtitleDialogState = remember { mutableStateOf(false) }
    val resolutionDialogState = remember { mutableStateOf(false) }
    var subtitleDialogVisible by subtitleDialogState
    var resolutionDialogVisible by resolutionDialogState
    // The object is rebuilt on each recomposition. Each callback builds a fresh action with the
    // current holders and invokes it at once.
    val itf = object : HotFollowConfigPageItf {
        override fun digitalHumanHeaderAction() =
            OpenDigitalHumanAction(activity, vm, navigator, digitalHumanResultKey, selectedDigitalHumanState, selectedPublicSelectionState)()

        override fun digitalHumanSelectAction() = SelectSmartDigitalHumanAction(vm)()

        override fun digitalHumanNameAction(selection: PublicSelection) = SelectPublicDigitalHumanAction(vm)(selection)

        override fun digitalHumanResetAction() = RetryDigitalHumanAction(digitalHumanRp)()

        override fun digitalHumanPreviewAction() =
            OpenMoreDigitalHumanAction(activity, vm, navigator, digitalHumanResultKey, selectedDigitalHumanState, selectedPublicSelectionState)()

        override fun voiceRowAction() = OpenAudioAction(activity, navigator, awaitingAudioState, selectedAudioState, audioBeforeOpenState)()

        override fun aiMaterialAction() = OpenAiMaterialAction(navigator, segmentMaterialTypeState)()

        override fun imageModelAction() = OpenImageModelAction(navigator, imageModelResultKey, selectedImageModelState)()

        override fun videoModelAction() = OpenVideoModelAction(navigator, videoModelResultKey, selectedVideoModelState)()

        override fun resolutionAction() = ShowResolutionAction(resolutionDialogState)()

        override fun subtitleStyleAction() = ShowSubtitleAction(subtitleDialogState)()

        // The music action gets the waiting flag, the expected-version holder and the opening
        // snapshots. The result effect above uses these to decide whether a later music dialog
        // result applies.
        override fun bgmAction() = HotFollowOpenMusicAction(
            activity, musicRp, navigator, awaitingMusicState, musicDialogResultState, expectedMusicVersionState, selectedMusicState,
            musicBeforeOpenState, selectedMusicVolumeState, volumeBeforeOpenState, sharedMusicBeforeOpenState, bgmModeState,
        )()

        override fun onBack() {
            onBack.invoke()
        }

        override fun onSubmit() {
            // Submitting is refused until pricing has loaded successfully. Loading or failed
            // prices only show a toast.
            if (beanCost !is UiState.Success<*>) {
                "计价未完成，请稍后重试".toast()
                return
            }
            val submitStateFlow = vm.mutableSubmitState
            // Only Idle or Failed starts a new Preparing state, and only then is
            // buildSubmitRequest called. Taps while a submit is in flight or just succeeded are
            // ignored.
            when (submitStateFlow.value) {
                HotFollowSubmitState.Idle,
                is HotFollowSubmitState.Failed,
                -> submitStateFlow.value = HotFollowSubmitState.Preparing(vm.buildSubmitRequest())
                is HotFollowSubmitState.Preparing,
                is HotFollowSubmitState.Prepared,
                is HotFollowSubmitState.Submitting,
                is HotFollowSubmitState.Succeeded,
                -> Unit
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14),
    ) {
        // The placeholder image is drawn first in the Box, so the Column below sits on top of it.
        LazyImage(
            R.drawable.ic_placeholder,
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(240.dp),
            scale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            HotFollowFlowTopBar(2, itf::onBack)
            // weight(1f) gives the scrolling sections the remaining height, which keeps the bottom
            // button below them and out of the scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
            ) {
                // Each section gets the shared itf for its callbacks and State holders rather than
                // plain values, so it reads the latest selection when needed.
                HotFollowConfigCard {
                    HotFollowDigitalHumanSection(
                        itf,
                        rememberUpdatedState(hotFollowPublicPreview),
                        selectedDigitalHumanState,
                        selectedPublicSelectionState,
                        rememberUpdatedState(hotFollowPreviewLoading),
                        rememberUpdatedState(hotFollowPreviewError),
                        selectedAudioState,
                        this,
                    )
                }
                HotFollowConfigCard {
                    HotFollowMaterialSection(itf, segmentMaterialTypeState, selectedImageModelState, selectedVideoModelState, this)
                }
                HotFollowConfigCard {
                    HotFollowOutputSection(
                        itf,
                        vm,
                        rememberUpdatedState(subtitleEnabled),
                        rememberUpdatedState(resolution),
                        rememberUpdatedState(subtitleConfig),
                        bgmModeState,
                        selectedMusicState,
                        this,
                    )
                }
            }
            // The bottom button gets the submitting flag and the pricing state, with onSubmit and
            // refreshPrice as its callbacks.
            HotFollowConfigBottomButton(submitting, beanCost, itf::onSubmit, vm::refreshPrice)
        }
    }

    // The dialogs are outside the Box and show by their visibility flags. A tab change is kept in
    // the saveable tabName, and confirming updates vm's subtitle before hiding.
    HotFollowSubtitleDialog(
        subtitleDialogVisible,
        subtitleEnabled,
        subtitleConfig,
        tab,
        { subtitleDialogVisible = false },
        { tabName = it.name },
        { enabled, config ->
            vm.updateSubtitle(enabled, config)
            subtitleDialogVisible = false
        },
    )

    // Picking a resolution writes it to vm and closes the dialog. Dismissing only closes it.
    HotFollowResolutionDialog(
        resolutionDialogVisible,
        resolution,
        {
            vm.selectResolution(it)
            resolutionDialogVisible = false
        },
        { resolutionDialogVisible = false },
    )
}
