/*
 * Holds the settings screen state for a hot-follow film: subtitles, resolution, segment material,
 * image and video models, digital human, voice audio, background music and submission. Each
 * long-running job is a small state machine kept in a private MutableStateFlow: a Requested,
 * Pending, Preparing or Submitting value starts work through flatMapLatest on Dispatchers.IO. A
 * newer state cancels the job that is still running. When a job finishes, its result is applied
 * only if the state still equals the one that started it. Restoring a saved config fills the
 * individual flows, and it can then trigger a default-audio lookup, which can in turn write the
 * config back. The bean cost is recomputed from scenes, material type, the selected models, the
 * resolution, the user and a request counter.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.creationPrices
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Screen-scoped view model built on CommonVM, so every pipeline below is launched in
 * viewModelScope and is cancelled with it.
 */
class HotFollowConfigRp(
    private val hotFollowController: HotFollowController,
    private val aigcDao: AigcDao,
    private val aigcApi: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {

    /**
     * Restored values outside these sets are replaced with the defaults "720P" and "intelligent",
     * so the UI never shows an option it does not offer.
     */
    companion object {
        val VALID_RESOLUTIONS: Set<String> = setOf("720P", "1080P", "4K")
        val VALID_SEGMENT_MATERIAL_TYPES: Set<String> = setOf("intelligent", "largeImage")
    }

    private val _subtitlePos = MutableStateFlow("")
    val subtitlePos: StateFlow<String> = _subtitlePos.asStateFlow()

    private val _selectedTimbreId = MutableStateFlow("")
    val selectedTimbreId: StateFlow<String?> = _selectedTimbreId.asStateFlow()

    private val _list = MutableStateFlow<List<HotFollowScene?>>(emptyList())
    val list: StateFlow<List<HotFollowScene?>> = _list.asStateFlow()

    private val _subtitleEnable = MutableStateFlow(true)
    val subtitleEnable: StateFlow<Boolean> = _subtitleEnable.asStateFlow()

    private val _subtitleConfig = MutableStateFlow(HotFollowSubtitleConfig())
    val subtitleConfig: StateFlow<HotFollowSubtitleConfig?> = _subtitleConfig.asStateFlow()

    private val _resolution = MutableStateFlow("720P")
    val resolution: StateFlow<String> = _resolution.asStateFlow()

    private val _segmentMaterialType = MutableStateFlow("intelligent")
    val segmentMaterialType: StateFlow<String?> = _segmentMaterialType.asStateFlow()
    /**
     * The runtime model and the public selection are stored together so that one assignment
     * changes both at once; the two derived flows split them apart and use distinctUntilChanged so
     * that each emits only when its own half changes.
     */
    private val digitalHumanState = MutableStateFlow(DigitalHumanState())
    /**
     * Eagerly starts collecting at construction, so this flow stays current even with no UI
     * subscriber; it is null until the first mapping arrives.
     */
    val digitalHuman: StateFlow<DigitalHumanResolvedModel?> = digitalHumanState
        .map { it.runtime }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val publicSelection: StateFlow<PublicSelection?> = digitalHumanState
        .map { it.publicSelection }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val _publicRuntime = MutableStateFlow<PublicRuntimeRequest?>(null)
    val publicRuntime: StateFlow<PublicRuntimeRequest?> = _publicRuntime.asStateFlow()
    private val _selectedAudio = MutableStateFlow<AudioPojo?>(null)
    val selectedAudio: StateFlow<AudioPojo?> = _selectedAudio.asStateFlow()
    private val _audio = MutableStateFlow<AudioPojo?>(null)
    val audio: StateFlow<AudioPojo?> = _audio.asStateFlow()

    private val _musicVolume = MutableStateFlow(70)
    val musicVolume: StateFlow<Int> = _musicVolume.asStateFlow()

    private val _bgmMode = MutableStateFlow(BgmMode.Ai)
    val bgmMode: StateFlow<BgmMode> = _bgmMode.asStateFlow()

    private val _selectedImageModelId = MutableStateFlow<String?>(null)
    val selectedImageModelId: StateFlow<String?> = _selectedImageModelId.asStateFlow()
    private val _selectedVideoModelId = MutableStateFlow<String?>(null)
    val selectedVideoModelId: StateFlow<String?> = _selectedVideoModelId.asStateFlow()
    /**
     * Decides whether voice audio follows the digital human; the default-audio result is applied
     * only while this is still FollowDigitalHuman.
     */
    private val audioMode = MutableStateFlow(HotFollowAudioMode.FollowDigitalHuman)
    /**
     * Last config loaded by a successful restore, set before the individual fields are filled.
     */
    private val persisted = MutableStateFlow<HotFollowFilmConfig?>(null)
    private val defaultAudioState = MutableStateFlow<DefaultAudioState>(DefaultAudioState.Idle)

    /**
     * Starts as Requested(null), so the restore pipeline in init runs as soon as the object is
     * constructed.
     */
    private val filmConfigRestoreState = MutableStateFlow<FilmConfigRestoreState>(
        FilmConfigRestoreState.Requested(null)
    )
    private val filmConfigWriteState = MutableStateFlow<FilmConfigWriteState>(
        FilmConfigWriteState.Idle
    )
    /**
     * WhileSubscribed collects from the database only while the UI observes this flow; until the
     * database emits, the list is empty.
     */
    val imageModels = aigcDao.observeModels("aigcModel_hot_follow_image_default")
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val videoModels = aigcDao.observeModels("aigcModel_hot_follow_video_default")
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Falls back to the first model when the stored id is null or not in the list. For example, id
     * null with models [A, B] gives A, id "B" gives B, and an empty list gives null.
     */
    val selectedImageModel = combine(_selectedImageModelId, imageModels) { modelId, models ->
        models.firstOrNull { it.id == modelId } ?: models.firstOrNull()
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val selectedVideoModel = combine(_selectedVideoModelId, videoModels) { modelId, models ->
        models.firstOrNull { it.id == modelId } ?: models.firstOrNull()
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _submitState = MutableStateFlow<HotFollowSubmitState>(HotFollowSubmitState.Idle)
    /**
     * Part of the beanCost combine. StateFlow skips equal values, so giving it a new number is
     * what forces a re-price when nothing else has changed.
     */
    private val currentRequestCounter = MutableStateFlow(0L)
    private val creationCostGate = CreationCostGate()
    val submitState: StateFlow<HotFollowSubmitState> = _submitState.asStateFlow()
    /**
     * Also true in Failed, so the user can try again after an error. It is false while a request
     * is Preparing or Submitting, which blocks a second submission.
     */
    val canSubmit: StateFlow<Boolean> = _submitState
        .map { state ->
            state is HotFollowSubmitState.Prepared ||
                state is HotFollowSubmitState.Failed
        }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Bundles every scene and model input that affects the price; distinctUntilChanged drops a
     * bundle equal to the previous one, so repeated equal emissions do not cause a new price
     * request.
     */
    val beanCostInput: Flow<BeanCostInput> = combine(
        _list,
        _segmentMaterialType,
        selectedImageModel,
        selectedVideoModel,
        _resolution
    ) { scenes, segmentMaterialType, imageModel, videoModel, resolution ->
        BeanCostInput(scenes, segmentMaterialType, imageModel, videoModel, resolution)
    }.distinctUntilChanged()

    /**
     * The price lambda returns null when there are no scenes, which still produces a Success(null)
     * instead of a call. WhileSubscribed(2048L) keeps the upstream alive for 2048 ms after the
     * last subscriber leaves, so a short resubscription does not start pricing again.
     */
    val beanCost = combine(beanCostInput, UserManager.userInfoState, currentRequestCounter) { input, user, nonce ->
        Triple(input, user, nonce)
    }
        .creationPrices { (input, _, _) ->
            // No scenes means there is nothing to price yet
            if (input.scenes.isEmpty()) null else loadBeanCost(input)
        }
        .map { cost -> UiState.Success(cost) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2048L), UiState.Idle)

    /**
     * loadModels runs before the pipelines are set up.
     */
    init {
        loadModels()
        UserManager.userInfoState
            .onEach {
                // Only the in-progress and prepared states carry a request worth checking; Idle,
                // Failed and Succeeded are ignored.
                val request = when (val state = _submitState.value) {
                    is HotFollowSubmitState.Preparing -> state.request
                    is HotFollowSubmitState.Prepared -> state.request
                    is HotFollowSubmitState.Submitting -> state.request
                    else -> null
                }
                // A change of user returns any in-progress submission to Idle. Because the submit
                // pipeline uses flatMapLatest, leaving Preparing or Submitting also cancels the
                // work that is running.
                if (request != null && !isRequestForCurrentUser(request)) {
                    _submitState.value = HotFollowSubmitState.Idle
                }
            }
            .launchIn(viewModelScope)
        // Any state other than Requested maps to emptyFlow, so moving to Applied or Failed cancels
        // a restore that is still running.
        filmConfigRestoreState
            .flatMapLatest { state ->
                if (state is FilmConfigRestoreState.Requested) {
                    flow { emit(restoreFilmConfig(state)) }
                } else {
                    emptyFlow()
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                // Ignore results for a restore that has since been superseded
                if (filmConfigRestoreState.value != resolution.pending) return@onEach
                // resolution.pending is the Requested value that started this run; the check above
                // has already confirmed that it is still current.
                when (resolution) {
                    is FilmConfigRestoreResolution.Restored -> {
                        val restored = resolution.value
                        persisted.value = restored.config

                        val config = restored.config
                        _subtitleEnable.value = config.subtitleEnabled
                        _subtitleConfig.value = sanitizeSubtitleConfig(config.subtitleConfig)
                        // An unsupported value such as "2K" becomes "720P".
                        _resolution.value = config.resolution.takeIf(VALID_RESOLUTIONS::contains) ?: "720P"
                        _segmentMaterialType.value = config.segmentMaterialType
                            .takeIf(VALID_SEGMENT_MATERIAL_TYPES::contains) ?: "intelligent"
                        // Blank ids become null, so selectedImageModel and selectedVideoModel fall
                        // back to the first available model.
                        _selectedImageModelId.value = config.imageModelId.takeIf(String::isNotBlank)
                        _selectedVideoModelId.value = config.videoModelId.takeIf(String::isNotBlank)
                        digitalHumanState.value = restored.digitalHuman
                        _publicRuntime.value = restored.publicRuntimeRequest
                        _selectedAudio.value = restored.selectedAudio
                        audioMode.value = restored.audioMode
                        _audio.value = restored.selectedMusic
                        _musicVolume.value = restored.musicVolume
                        _bgmMode.value = restored.bgmMode
                        // Set only after every field is filled. Leaving Requested also ends the
                        // restore flow through flatMapLatest.
                        filmConfigRestoreState.value = FilmConfigRestoreState.Applied(restored.config)

                        // A restored config that follows the digital human but has no saved audio
                        // asks for the digital human's default audio; a restored config without a
                        // runtime model skips this.
                        if (
                            restored.audioMode == HotFollowAudioMode.FollowDigitalHuman &&
                            restored.selectedAudio == null
                        ) {
                            val runtime = restored.digitalHuman.runtime
                            if (runtime != null) {
                                updateDefaultAudioRequest(runtime, false)
                            }
                        }
                    }

                    is FilmConfigRestoreResolution.Failed -> {
                        // The pending config is kept next to the message, and the toast shows the
                        // same message.
                        filmConfigRestoreState.value =
                            FilmConfigRestoreState.Failed(resolution.pending.config, resolution.message)
                        toast(resolution.message)
                    }
                }
            }
            .launchIn(viewModelScope)
        // Same pattern as the restore pipeline: a newer Pending replaces a write that is still
        // running, and a stale result is ignored.
        filmConfigWriteState
            .flatMapLatest { state ->
                if (state is FilmConfigWriteState.Pending) {
                    flow { emit(writeFilmConfig(state)) }
                } else {
                    emptyFlow()
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (filmConfigWriteState.value != resolution.pending) return@onEach
                // Both outcomes keep the config that was written or attempted.
                filmConfigWriteState.value = when (resolution) {
                    is FilmConfigWriteResolution.Written -> {
                        FilmConfigWriteState.Written(resolution.pending.config)
                    }

                    is FilmConfigWriteResolution.Failed -> {
                        toast(resolution.message)
                        FilmConfigWriteState.Failed(resolution.pending.config, resolution.message)
                    }
                }
            }
            .launchIn(viewModelScope)
        // Resolves default audio for a Pending request. The result is checked again below against
        // the digital human that is current now, because the user may have picked another one in
        // the meantime.
        defaultAudioState
            .flatMapLatest { state ->
                if (state is DefaultAudioState.Pending) {
                    flow { emit(resolveDefaultAudio(state)) }
                } else {
                    emptyFlow()
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (defaultAudioState.value != resolution.pending) return@onEach
                when (resolution) {
                    is DefaultAudioResolution.Resolved -> {
                        val request = resolution.pending.request
                        val current = digitalHumanState.value
                        // Only apply the audio if the digital human has not changed meanwhile
                        if (current.publicSelection == request.digitalHuman.publicSelection) {
                            // Besides the public selection, the runtime model id must be unchanged
                            // and audio must still follow the digital human; otherwise the lookup
                            // result is dropped.
                            if (
                                current.runtime?.id == request.digitalHuman.runtime?.id &&
                                audioMode.value == HotFollowAudioMode.FollowDigitalHuman
                            ) {
                                val digitalHuman = resolution.digitalHuman
                                // When the audio id was inferred, it is copied into the runtime
                                // model, so the stored digital human carries the audio that was
                                // chosen for it.
                                val model = if (resolution.inferredAudioId) {
                                    digitalHuman.copy(audioId = resolution.audio.id)
                                } else {
                                    digitalHuman
                                }
                                digitalHumanState.value = DigitalHumanState(model, current.publicSelection)
                                // An existing user choice is replaced only when the request asks
                                // for that; otherwise the default fills an empty slot only.
                                if (request.overwriteExisting || _selectedAudio.value == null) {
                                    _selectedAudio.value = resolution.audio
                                    // With persistSelection, the chosen audio id is also written
                                    // to the film config, which goes through the write pipeline.
                                    if (request.persistSelection) {
                                        val audio = _selectedAudio.value
                                        updateFilmConfig { it.copy(audioId = audio?.id) }
                                    }
                                }
                            }
                        }
                        // Marked Resolved even when the result was not applied, so this request is
                        // finished and will not run again.
                        defaultAudioState.value = DefaultAudioState.Resolved(request)
                    }

                    is DefaultAudioResolution.Failed -> {
                        defaultAudioState.value =
                            DefaultAudioState.Failed(resolution.pending.request, resolution.message)
                        toast(resolution.message)
                    }
                }
            }
            .launchIn(viewModelScope)
        // Preparing runs prepareSubmit and Submitting runs submit; setting any other state,
        // including Idle from a user change, cancels the current call.
        _submitState
            .flatMapLatest { state ->
                when (state) {
                    is HotFollowSubmitState.Preparing -> flow { emit(prepareSubmit(state)) }
                    is HotFollowSubmitState.Submitting -> flow { emit(submit(state)) }
                    else -> emptyFlow()
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (_submitState.value != resolution.source) return@onEach
                _submitState.value = when (resolution) {
                    is SubmitResolution.Prepared -> {
                        // The prepared plan is kept with the request, and this state turns
                        // canSubmit on.
                        HotFollowSubmitState.Prepared(resolution.source.request, resolution.plan)
                    }

                    is SubmitResolution.Succeeded -> {
                        HotFollowSubmitState.Succeeded(resolution.plan)
                    }

                    is SubmitResolution.Failed -> {
                        toast(resolution.message)
                        // The failed source state is kept with the message and code, and canSubmit
                        // becomes true so the user can retry.
                        HotFollowSubmitState.Failed(resolution.source, resolution.message, resolution.code)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

}
