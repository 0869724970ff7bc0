/*
 * Holds the editable settings for turning a script draft into a vertical video: title, scenes,
 * subtitles, resolution, material type, image and video models, digital human, voice and
 * background music. Each setting lives in a private mutable flow with a read-only view, and every
 * change that must persist goes through updateFilmConfig, which keeps an in-memory film config and
 * raises a write request. Three pipelines started in init turn request states into results:
 * default-voice lookups, config writes, and submit states. Each result is applied only while its
 * request is still the current one. Submitting snapshots the settings with buildSubmitRequest, and
 * prepareSubmitPlan prices that snapshot, checks it is unchanged, validates it and assembles the
 * request payload map.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.customDetailToRuntimeParams
import com.selretix.chanjing.db.pojo.dh.publicDetailToRuntimeParams
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.isValidColorHex
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.net.dto.TextDurationDetect
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ErrorReporter2

/**
 * View model for the configuration screen. Its constructor dependencies are the network
 * controllers and DAOs the loaders and pricing calls use. flatMapLatest in init needs the
 * experimental opt-in.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class HotFollowConfigRp(
    internal val hotFollowController: HotFollowController,
    internal val aigcDao: AigcDao,
    internal val aigcController: AigcController,
    internal val commonController: CommonController,
    internal val mediaDao: MediaDao,
    internal val userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    /**
     * Constants and helpers that take the instance explicitly. selectScript receives it as rp, and
     * the rest work on their receiver or argument.
     */
    companion object {
        /** The AI-material (segment) types the remake takes. */
        @JvmField
        val validSegmentMaterialTypes = setOf("intelligent", "video", "image")

        /**
         * Consulted only when a subtitle colour fails isValidColorHex, so it decides only for
         * values that the hex check rejects.
         */
        private val WEB_SUBTITLE_COLORS = setOf("#FFFFFF", "#FFFF00", "#00FF00", "#00FFFF", "#FF00FF")

        private val WEB_SUBTITLE_STROKE_COLORS = setOf("#3A3A3A", "#000000", "#55CDFC", "#FDEE5F", "#0BC970", "#FD95AC", "#1253A3")

        /**
         * Unlike the text colour, a fully transparent background is accepted here, so "no
         * background" survives sanitizing.
         */
        private val WEB_SUBTITLE_BACKGROUND_COLORS = setOf(
            "#00000000",
            "#000000",
            "#FFFFFF",
            "#FFFF00",
            "#00FF00",
            "#00FFFF",
            "#FF00FF"
        )

        /**
         * A manual flag overrides the stored string. With audioManuallySelected true, a blank
         * audioId gives SmartMatch and any other id gives Manual, even when audioMode says
         * "manual". Example: flag true and audioId "" resolves to SmartMatch.
         */
        private fun resolveAudioMode(config: HotFollowFilmConfig): HotFollowAudioMode {
            if (config.audioManuallySelected) {
                return if (config.audioManuallySelected) {
                    if (config.audioId.isBlank()) HotFollowAudioMode.SmartMatch else HotFollowAudioMode.Manual
                } else {
                    HotFollowAudioMode.FollowDigitalHuman
                }
            }
            // Without the manual flag the stored string decides; an empty or unknown string falls
            // back to FollowDigitalHuman.
            return when (config.audioMode) {
                "manual" -> HotFollowAudioMode.Manual
                "smart_match" -> HotFollowAudioMode.SmartMatch
                else -> HotFollowAudioMode.FollowDigitalHuman
            }
        }

        /**
         * Rewrites audioMode so the stored string always agrees with the flag and audioId;
         * updateFilmConfig applies it before and after each transform.
         */
        private fun HotFollowFilmConfig.withResolvedAudioMode(): HotFollowFilmConfig =
            copy(audioMode = resolveAudioMode(this).value)

        /**
         * Choosing a different non-blank script id clears the title and scenes and resets every
         * other setting; a blank id does nothing. The detail is then loaded on the IO dispatcher
         * whenever the scene list is empty, so reselecting the same script with scenes already
         * loaded does not fetch again.
         */
        private fun selectScript(rp: HotFollowConfigRp, scriptId: String) {
            val sceneTarget = rp.mutableScenes
            if (scriptId.isNotBlank()) {
                if (scriptId.isNotBlank()) {
                    if (rp.mutableScriptId.value != scriptId) {
                        rp.mutableScriptId.value = scriptId
                        // cacheStatus carries the film title (exposed as title), so it is cleared
                        // together with the scenes.
                        rp.cacheStatus.value = ""
                        sceneTarget.value = emptyList()
                        rp.resetState()
                    }
                }
                if (sceneTarget.value.isEmpty()) {
                    rp.viewModelScope.launch(Dispatchers.IO) {
                        if (scriptId.isNotBlank()) {
                            rp.loadScriptDetailInto(scriptId)
                        }
                    }
                }
            }
        }

        /**
         * Both the user id and the token must still match the current session, so a request built
         * before a logout or an account switch no longer counts as current.
         */
        internal fun isCurrentUser(request: HotFollowSubmitRequest): Boolean =
            request.userId == UserManager.userId && request.token == UserManager.token

        /**
         * Clamps every numeric field and replaces each unusable colour with the default config's
         * value. Example: fontSize 90 becomes 72, strokeWidth -3 becomes 0 and opacity 1.4 becomes
         * 1.0.
         */
        private fun HotFollowSubtitleConfig.sanitizeForWebSubtitle(): HotFollowSubtitleConfig {
            val default = HotFollowSubtitleConfig()
            val safeStrokeWidth = strokeWidth.coerceIn(0, 50)
            val normalizedStrokeColor = strokeColor.normalizeColor()

            // A fully transparent text colour is treated as unusable and falls back to the default
            // colour, as does any value that is neither valid hex nor in the allowlist.
            val safeColor = color
                .normalizeColor()
                .let { if (it.normalizeColor() == "#00000000") null else it }
                ?.takeIf { it.isValidColorHex() || it in WEB_SUBTITLE_COLORS }
                ?: default.color

            val safeOpacity = opacity.coerceIn(0.0, 1.0)

            // A zero width forces a transparent stroke whatever colour was chosen. A transparent
            // colour with a non-zero width falls back to the default stroke colour.
            val safeStrokeColor = when {
                safeStrokeWidth == 0 -> "#00000000"
                normalizedStrokeColor.normalizeColor() == "#00000000" -> null
                normalizedStrokeColor.isValidColorHex() || normalizedStrokeColor in WEB_SUBTITLE_STROKE_COLORS -> normalizedStrokeColor
                else -> null
            }
                ?: default.strokeColor

            val safeBackgroundColor = backgroundColor
                .normalizeColor()
                .takeIf { it.isValidColorHex() || it in WEB_SUBTITLE_BACKGROUND_COLORS }
                ?: default.backgroundColor

            return HotFollowSubtitleConfig(
                fontSize = fontSize.coerceIn(32, 72),
                color = safeColor,
                opacity = safeOpacity,
                strokeColor = safeStrokeColor,
                strokeWidth = safeStrokeWidth,
                backgroundColor = safeBackgroundColor
            )
        }

        val VALID_SEGMENT_MATERIAL_TYPES = setOf("external_video", "ai_avatar", "brand_ip")

        /**
         * Labels carry the "P" suffix; requestBrollPrice strips it to get the numeric clarity.
         */
        val VALID_RESOLUTIONS = setOf("480P", "720P", "540P")
    }

    /**
     * Id of the script whose draft is configured; a change of id is what triggers resetState in
     * selectScript and updateScriptDraft.
     */
    internal val mutableScriptId = MutableStateFlow("")

    /**
     * Holds the film title, not a status: title exposes it, buildSubmitRequest sends it as the
     * title, and prepareSubmitPlan trims it and rejects a blank one.
     */
    internal val cacheStatus = MutableStateFlow("")

    val title: StateFlow<String> = cacheStatus

    /**
     * Scenes of the draft in edit order; prepareSubmitPlan sorts them by index before building the
     * payload.
     */
    internal val mutableScenes = MutableStateFlow<List<ScriptSceneUi>>(emptyList())

    val scenes: StateFlow<List<ScriptSceneUi>> = mutableScenes

    internal val mutableSubtitleEnabled = MutableStateFlow(true)

    val subtitleEnabled: StateFlow<Boolean> = mutableSubtitleEnabled

    internal val mutableSubtitleConfig = MutableStateFlow(HotFollowSubtitleConfig())

    val subtitleConfig: StateFlow<HotFollowSubtitleConfig> = mutableSubtitleConfig

    /**
     * Starts as "720" while resetState uses "720P". requestBrollPrice strips a trailing "P", so
     * both give a clarity of 720.
     */
    internal val mutableResolution = MutableStateFlow("720")

    val resolution: StateFlow<String> = mutableResolution

    /**
     * Empty until resetState sets "intelligent". requestBrollTotalPrice splits scenes into image
     * and video only in that mode.
     */
    internal val mutableSegmentMaterialType = MutableStateFlow("")

    val segmentMaterialType: StateFlow<String> = mutableSegmentMaterialType

    /**
     * Runtime model and public selection are replaced together, so readers never see one from an
     * old choice and one from a new one. The two derived flows are WhileSubscribed, so the code
     * reads this flow directly rather than their values.
     */
    internal val mutableDigitalHumanState = MutableStateFlow(DigitalHumanState())

    val selectedDigitalHuman: StateFlow<DigitalHumanResolvedModel?> = mutableDigitalHumanState
        .map { it.runtime }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val selectedPublicSelection: StateFlow<PublicSelection?> = mutableDigitalHumanState
        .map { it.publicSelection }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Non-null while a public digital human's runtime is being fetched. buildSubmitRequest blocks
     * submitting meanwhile, and applyDialogResult accepts only a result for this exact selection.
     */
    internal val mutablePublicRuntimeRequest = MutableStateFlow<HotFollowPublicRuntimeRequest?>(null)

    val publicRuntimeRequest: StateFlow<HotFollowPublicRuntimeRequest?> = mutablePublicRuntimeRequest

    internal val mutableSelectedAudio = MutableStateFlow<AudioPojo?>(null)

    val selectedAudio: StateFlow<AudioPojo?> = mutableSelectedAudio

    internal val mutableSelectedMusic = MutableStateFlow<MusicPojo?>(null)

    val selectedMusic: StateFlow<MusicPojo?> = mutableSelectedMusic

    /**
     * 70 is the volume used for AI music; selectAiMusic and resetState restore it, and selectMusic
     * clamps user values to 0..100.
     */
    internal val bgmVolume = MutableStateFlow(70)

    val selectedMusicVolume: StateFlow<Int> = bgmVolume

    internal val mutableBgmMode = MutableStateFlow(BgmMode.Ai)

    val bgmMode: StateFlow<BgmMode> = mutableBgmMode

    val selectedImageModelId = MutableStateFlow("")

    val selectedVideoModelId = MutableStateFlow("")

    /**
     * Starts at SmartMatch, but resetState switches it to FollowDigitalHuman. Only in that mode
     * does picking a digital human request its default voice.
     */
    internal val audioMode = MutableStateFlow(HotFollowAudioMode.SmartMatch)

    /**
     * Input of the first init pipeline: Requested starts a lookup, and any other value cancels the
     * lookup in flight and makes its late result ignored.
     */
    internal val defaultAudioState = MutableStateFlow<DefaultAudioState>(DefaultAudioState.Idle)

    val imageModelList: StateFlow<List<AigcModel>> = MutableStateFlow(emptyList())

    // The chosen id's model among the loaded ones, else the first (null while none is loaded).
    val selectedImageModel: StateFlow<AigcModel?> by lazy {
        combine(selectedImageModelId, imageModels) { id, models -> if (models.isEmpty()) null else SelectedImageModelSelector()(id, models) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Like the image selection. Both are lazy because imageModels and videoModels are declared
     * further down and are still unset while these lines would otherwise run. Eagerly starts the
     * combine on first access, and the flow stays null until a model list is loaded.
     */
    val selectedVideoModel: StateFlow<AigcModel?> by lazy {
        combine(selectedVideoModelId, videoModels) { id, models -> if (models.isEmpty()) null else SelectedVideoModelSelector()(id, models) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Input of the submit pipeline in init; each state change cancels the work started for the
     * previous state.
     */
    internal val mutableSubmitState = MutableStateFlow<HotFollowSubmitState>(HotFollowSubmitState.Idle)

    /**
     * A counter bumped by refreshPrice, clearPreparedSubmit and recoverInsufficientCost as a
     * signal to price again.
     */
    internal val mutableCostVersion = MutableStateFlow(0L)

    val costGate = CreationCostGate()

    internal val submitState: StateFlow<HotFollowSubmitState> = mutableSubmitState

    val beanCost: StateFlow<UiState<HotFollowBeanCost>> =
        MutableStateFlow(UiState.Success(HotFollowBeanCost(ToolsWorkPrice(0, 0), 0)))

    fun selectScript(scriptId: String) {
        selectScript(this, scriptId)
    }

    fun loadConfig() = loadModels()

    /**
     * Reprices by bumping the counter; the price is not computed here.
     */
    fun refreshPrice() = incrementRequestCounter()

    fun selectResolution(resolution: String) {
        mutableResolution.value = resolution
    }

    fun setSubtitleEnabled(enabled: Boolean) {
        mutableSubtitleEnabled.value = enabled
    }

    /**
     * The config is stored as given. Clamping and colour checks happen only in prepareSubmitPlan
     * through sanitizeForWebSubtitle.
     */
    fun updateSubtitle(enabled: Boolean, config: HotFollowSubtitleConfig) {
        mutableSubtitleEnabled.value = enabled
        mutableSubtitleConfig.value = config
    }

    fun selectSmartMatchMusic() = selectAiMusic()

    fun applyPublicRuntimeResult(result: DigitalHumanDialogResult) = applyDialogResult(result)

    /** The checked plan goes to the server, unless another state replaced it meanwhile. */
    fun submit(state: HotFollowSubmitState.Prepared) {
        if (mutableSubmitState.value == state) mutableSubmitState.value = HotFollowSubmitState.Submitting(state.plan, state.request)
    }

    /**
     * Drops the prepared plan only if it is still the current state; see clearPreparedSubmit.
     */
    fun cancelSubmit(state: HotFollowSubmitState.Prepared) = clearPreparedSubmit(state.plan)

    /**
     * The message is shown at once. The recovery runs in viewModelScope, so leaving the screen
     * cancels it.
     */
    fun handleSubmitFailure(failed: HotFollowSubmitState.Failed) {
        toast(failed.message)
        viewModelScope.launch { recoverInsufficientCost(failed) }
    }

    /** Takes the script page's edited title and scenes for [scriptId]; another script id resets the config first, as selectScript does. */
    fun updateScriptDraft(scriptId: String, title: String, scenes: List<ScriptSceneUi>) {
        // Unlike selectScript, no detail is fetched here: the given title and scenes become the
        // draft as they are, after any reset.
        if (mutableScriptId.value != scriptId) {
            mutableScriptId.value = scriptId
            resetState()
        }
        cacheStatus.value = title
        mutableScenes.value = scenes
    }

    /**
     * A null audio or the SMART_MATCH_ID sentinel means smart match, with no concrete audio and an
     * empty audioId. Setting the default-voice state to Idle discards any pending default lookup,
     * so it cannot overwrite this choice. audioManuallySelected is set so resolveAudioMode derives
     * the mode from audioId.
     */
    fun selectAudio(audio: AudioPojo?) {
        val isSmartMatch = audio == null || audio.id == "SMART_MATCH_ID"
        val selectedAudio = audio.takeUnless { isSmartMatch }
        defaultAudioState.value = DefaultAudioState.Idle
        mutableSelectedAudio.value = selectedAudio
        audioMode.value = if (isSmartMatch) HotFollowAudioMode.SmartMatch else HotFollowAudioMode.Manual
        val mode = audioMode.value.value
        updateFilmConfig { it.copy(audioId = selectedAudio?.id.orEmpty(), audioMode = mode, audioManuallySelected = true) }
    }

    /**
     * A null model or the sentinel id clears the digital human. Otherwise the model replaces the
     * selection and any pending public runtime request is dropped. With syncAudio set and the mode
     * following the digital human, the current voice is cleared and a default-voice lookup is
     * requested. resolveDefaultAudio decides whether that lookup may overwrite a voice picked
     * meanwhile.
     */
    fun selectDigitalHuman(
        model: DigitalHumanResolvedModel?,
        publicSelection: PublicSelection?,
        syncAudio: Boolean,
        resolveDefaultAudio: Boolean
    ) {
        if (model == null || model.id == "SMART_MATCH_ID") {
            resetDigitalHuman()
            return
        }
        mutablePublicRuntimeRequest.value = null
        defaultAudioState.value = DefaultAudioState.Idle
        mutableDigitalHumanState.value = DigitalHumanState(model, publicSelection)
        // Audio follows only when the caller asks for it and the user has not switched to a manual
        // or smart-matched voice.
        val shouldFollowAudio = syncAudio &&
            audioMode.value == HotFollowAudioMode.FollowDigitalHuman
        if (shouldFollowAudio) {
            mutableSelectedAudio.value = null
        }
        // When following, the saved config loses its manual flag and audio id, so a restore also
        // goes back to following the digital human.
        updateFilmConfig {
            it.copy(
                digitalHumanId = model.id,
                digitalHumanSpuId = publicSelection?.spuId.orEmpty(),
                digitalHumanSkuId = publicSelection?.skuId.orEmpty(),
                audioManuallySelected = if (shouldFollowAudio) false else it.audioManuallySelected,
                audioMode = if (shouldFollowAudio) HotFollowAudioMode.FollowDigitalHuman.value else it.audioMode,
                audioId = if (shouldFollowAudio) "" else it.audioId,
            )
        }
        if (shouldFollowAudio) {
            updateDefaultAudioRequest(model, resolveDefaultAudio)
        }
    }

    /**
     * Example: volume 150 is stored as 100. A null music means no background music and gives
     * BgmMode.None, while the sentinel id delegates to selectAiMusic.
     */
    fun selectMusic(music: MusicPojo?, bgmVolume: Int) {
        if (music?.id == "SMART_MATCH_ID") return selectAiMusic()
        val volume = bgmVolume.coerceIn(0, 100)
        mutableSelectedMusic.value = music
        this.bgmVolume.value = volume
        mutableBgmMode.value = if (music == null) BgmMode.None else BgmMode.User
        updateFilmConfig {
            it.copy(
                bgmMode = mutableBgmMode.value.value,
                musicId = music?.id.orEmpty(),
                musicUrl = music?.url.orEmpty(),
                musicVolume = volume,
            )
        }
    }

    /**
     * Only the digital-human fields are cleared; the selected voice and audio mode stay as they
     * are.
     */
    fun resetDigitalHuman() {
        mutablePublicRuntimeRequest.value = null
        defaultAudioState.value = DefaultAudioState.Idle
        mutableDigitalHumanState.value = DigitalHumanState()
        updateFilmConfig { it.copy(digitalHumanId = "", digitalHumanSpuId = "", digitalHumanSkuId = "") }
    }

    fun selectAiMusic() {
        mutableSelectedMusic.value = null
        bgmVolume.value = 70
        mutableBgmMode.value = BgmMode.Ai
        updateFilmConfig { it.copy(bgmMode = BgmMode.Ai.value, musicId = "", musicUrl = "", musicVolume = 70) }
    }

    /**
     * Results for any selection other than the one pending in the public runtime request are
     * ignored, so a late result from an earlier pick cannot replace a newer one. The voice is
     * synced only when it follows the digital human and none is chosen yet. Accepting the result
     * also clears the pending request, which lifts the submit block in buildSubmitRequest.
     */
    fun applyDialogResult(result: DigitalHumanDialogResult) {
        val selection = result.publicSelection
        val request = mutablePublicRuntimeRequest.value
        if (selection != null && request?.selection == selection) {
            selectDigitalHuman(
                model = result.pojo,
                publicSelection = selection,
                syncAudio = audioMode.value == HotFollowAudioMode.FollowDigitalHuman &&
                    mutableSelectedAudio.value == null,
                resolveDefaultAudio = false
            )
        }
    }

    /**
     * Does nothing without a model, when a voice is already chosen and overwriting is not allowed,
     * or when the model is no longer the selected runtime. The request snapshots the whole
     * digital-human state, so its result can be matched against what is selected later. Raising an
     * equal request leaves the running lookup alone.
     */
    internal fun updateDefaultAudioRequest(
        model: DigitalHumanResolvedModel?,
        overwrite: Boolean
    ) {
        if (model == null || (!overwrite && mutableSelectedAudio.value != null)) return
        val digitalHuman = mutableDigitalHumanState.value
        if (digitalHuman.runtime?.id != model.id) return
        val request = DefaultAudioRequest(digitalHuman, overwrite, true)
        val requested = DefaultAudioState.Requested(request)
        if (defaultAudioState.value != requested) {
            defaultAudioState.value = requested
        }
    }

    /**
     * The duration in whole seconds is added to the B-roll price. Example: 12 seconds and a B-roll
     * price of 30 with origin 40 give a price of 42 and an origin of 52. A B-roll origin of 0
     * makes the origin 0.
     */
    internal suspend fun calculateBeanCost(input: BeanCostInput): HotFollowBeanCost {
        val mixedDuration = requestTextDuration(input.scenes.map { it.script })
        val aiResolvedPrice = requestBrollTotalPrice(input)
        val price = ToolsWorkPrice(
            price = mixedDuration + aiResolvedPrice.price,
            originPrice = if (aiResolvedPrice.originPrice > 0) {
                mixedDuration + aiResolvedPrice.originPrice
            } else {
                0
            }
        )
        return HotFollowBeanCost(workPrice = price, durationSeconds = mixedDuration)
    }

    /** [config] with its audio mode resolved, as the cache keeps it. */
    internal fun withResolvedAudioMode(config: HotFollowFilmConfig): HotFollowFilmConfig = config.withResolvedAudioMode()

    /**
     * The explicit audio-man id wins over the default one, and blank ids count as missing.
     * Example: "" and "88" give "88", and two blanks give null.
     */
    fun resolveAudioManId(model: DigitalHumanResolvedModel?): String? {
        return model?.audioManId
            ?.takeIf { it.isNotBlank() }
            ?: model?.defaultAudioManId
                ?.takeIf { it.isNotBlank() }
    }

    /**
     * Only a Prepared state with the same plan is cleared, so a stale cancel does not wipe a newer
     * plan or a submit in progress.
     */
    fun clearPreparedSubmit(plan: HotFollowSubmitPlan) {
        val current = mutableSubmitState.value as? HotFollowSubmitState.Prepared ?: return
        if (current.plan != plan) return
        mutableSubmitState.value = HotFollowSubmitState.Idle
        incrementRequestCounter()
    }

    // Snapshot of the current configuration; the messages block submitting while resources are not ready.
    fun buildSubmitRequest(): HotFollowSubmitRequest {
        val digitalHuman = mutableDigitalHumanState.value
        val audio = mutableSelectedAudio.value
        // A pending public runtime request takes precedence over a failed one. A non-null message
        // makes resolveSubmitAssets throw, which blocks the submit.
        val digitalHumanMessage = if (mutablePublicRuntimeRequest.value != null) {
            "\u6570\u5b57\u4eba\u8d44\u6e90\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        } else if (digitalHuman.publicSelection != null && digitalHuman.runtime == null) {
            "\u6570\u5b57\u4eba\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9"
        } else {
            null
        }
        var defaultAudioMessage: String? = null
        // A failed lookup's message is used only if it belongs to the same digital-human state;
        // otherwise the voice is reported as still loading.
        if (digitalHuman.runtime != null && audioMode.value == HotFollowAudioMode.FollowDigitalHuman && audio == null) {
            val failed = (defaultAudioState.value as? DefaultAudioState.Failed)
                ?.takeIf { it.request.digitalHuman == digitalHuman }
            defaultAudioMessage = failed?.message
                ?: "\u9ed8\u8ba4\u58f0\u97f3\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        }
        // The snapshot includes the session's user id and token, so prepareSubmitPlan's equality
        // check and isCurrentUser both see a change of account. The scenes are copied with toList.
        return HotFollowSubmitRequest(
            mutableScriptId.value,
            cacheStatus.value,
            mutableScenes.value.toList(),
            mutableSubtitleEnabled.value,
            mutableSubtitleConfig.value,
            mutableResolution.value,
            mutableSegmentMaterialType.value,
            selectedImageModel.value,
            selectedVideoModel.value,
            digitalHuman.runtime,
            digitalHuman.publicSelection,
            digitalHumanMessage,
            audio,
            defaultAudioMessage,
            mutableSelectedMusic.value,
            bgmVolume.value,
            mutableBgmMode.value,
            UserManager.userId,
            UserManager.token
        )
    }

    /**
     * Life cycle of persisting the film config: updateFilmConfig sets Requested, and the second
     * init pipeline replaces it with Written or Failed.
     */
    sealed interface FilmConfigWriteState {
        data object Idle : FilmConfigWriteState
        data class Requested(val config: HotFollowFilmConfig) : FilmConfigWriteState
        data class Failed(
            val config: HotFollowFilmConfig,
            val message: String
        ) : FilmConfigWriteState

        data class Written(val config: HotFollowFilmConfig) : FilmConfigWriteState
    }

    /**
     * Each outcome carries the request it answers, so a result is dropped once a newer config has
     * been requested.
     */
    sealed interface FilmConfigWriteResolution {
        val pending: FilmConfigWriteState.Requested

        data class Written(
            override val pending: FilmConfigWriteState.Requested
        ) : FilmConfigWriteResolution

        data class Failed(
            override val pending: FilmConfigWriteState.Requested,
            val message: String
        ) : FilmConfigWriteResolution
    }

    /**
     * resetState sets Requested with the cached config, and the next updateFilmConfig turns a
     * Requested into Applied with the updated config.
     */
    sealed interface FilmConfigRestoreState {
        data object Idle : FilmConfigRestoreState
        data class Requested(val config: HotFollowFilmConfig?) : FilmConfigRestoreState
        data class Applied(val config: HotFollowFilmConfig) : FilmConfigRestoreState
        data class Failed(
            val config: HotFollowFilmConfig?,
            val message: String
        ) : FilmConfigRestoreState
    }

    /**
     * Result of resolveCachedFilmConfig: the saved config resolved into the objects and modes the
     * screen holds.
     */
    data class RestoredFilmConfig(
        val config: HotFollowFilmConfig,
        val digitalHuman: DigitalHumanState,
        val publicRuntimeRequest: HotFollowPublicRuntimeRequest?,
        val selectedAudio: AudioPojo?,
        val audioMode: HotFollowAudioMode,
        val selectedMusic: MusicPojo?,
        val musicVolume: Int,
        val bgmMode: BgmMode
    )

    data class SubmitAssets(
        val digitalHuman: DigitalHumanResolvedModel?,
        val audio: AudioPojo?
    )

    /**
     * source must still equal the current submit state for a resolution to apply. Prepared answers
     * a Preparing state, Succeeded a Submitting state, and Failed any state, with an optional
     * server code.
     */
    sealed interface SubmitResolution {
        val source: HotFollowSubmitState

        data class Prepared(
            override val source: HotFollowSubmitState.Preparing,
            val plan: HotFollowSubmitPlan
        ) : SubmitResolution

        data class Succeeded(
            override val source: HotFollowSubmitState.Submitting,
            val plan: HotFollowSubmitPlan
        ) : SubmitResolution

        data class Failed(
            override val source: HotFollowSubmitState,
            val message: String,
            val code: Int? = null
        ) : SubmitResolution
    }

    data class TrackSize(
        val width: Int,
        val height: Int
    )

    /**
     * Throws with the request's own message when the digital human or default voice was not ready
     * at snapshot time, checking the digital human first. Without a digital human the audio passes
     * through. Otherwise its audio ids are loaded, keeping the displayed model if loading gives
     * nothing.
     */
    suspend fun resolveSubmitAssets(request: HotFollowSubmitRequest): SubmitAssets {
        request.publicRuntimeUnavailableMessage?.let { message ->
            throw IllegalArgumentException(message)
        }
        val publicSelection = request.publicSelection
        val displayedDigitalHuman = request.digitalHuman
        request.defaultAudioUnavailableMessage?.let { message ->
            throw IllegalArgumentException(message)
        }
        if (displayedDigitalHuman == null) {
            return SubmitAssets(digitalHuman = null, audio = request.audio)
        }
        val resolvedDigitalHuman = loadDigitalHumanAudioIds(displayedDigitalHuman, publicSelection)
            ?: displayedDigitalHuman
        return SubmitAssets(digitalHuman = resolvedDigitalHuman, audio = request.audio)
    }

    data class DigitalHumanState(
        val runtime: DigitalHumanResolvedModel? = null,
        val publicSelection: PublicSelection? = null,
    )

    /**
     * The payload lays out on a vertical 1080 by 1920 canvas.
     */
    data class Canvas(
        val width: Int,
        val height: Int,
    )

    /**
     * The fields that pricing depends on, taken from one submit request.
     */
    data class BeanCostInput(
        val scenes: List<ScriptSceneUi>,
        val materialType: String,
        val imageModel: AigcModel?,
        val videoModel: AigcModel?,
        val resolution: String,
    )

    /**
     * Equality covers the whole digital-human state, so lookups for different selections never
     * count as the same pending request.
     */
    data class DefaultAudioRequest(
        val digitalHuman: DigitalHumanState,
        val overwriteExisting: Boolean,
        val persistSelection: Boolean,
    )

    sealed interface DefaultAudioState {
        data object Idle : DefaultAudioState
        data class Requested(val request: DefaultAudioRequest) : DefaultAudioState
        data class Resolved(val request: DefaultAudioRequest) : DefaultAudioState
        data class Failed(val request: DefaultAudioRequest, val message: String) : DefaultAudioState
    }

    /**
     * inferredAudioId is true when the model had no audio-man id and a gender-based voice was used
     * instead.
     */
    sealed interface DefaultAudioResolution {
        val pending: DefaultAudioState.Requested

        data class Resolved(
            override val pending: DefaultAudioState.Requested,
            val digitalHuman: DigitalHumanResolvedModel,
            val audio: AudioPojo,
            val inferredAudioId: Boolean,
        ) : DefaultAudioResolution

        data class Failed(
            override val pending: DefaultAudioState.Requested,
            val message: String,
        ) : DefaultAudioResolution
    }

    sealed interface FilmConfigRestoreResolution {
        val pending: FilmConfigRestoreState.Requested

        data class Restored(
            override val pending: FilmConfigRestoreState.Requested,
            val value: RestoredFilmConfig,
        ) : FilmConfigRestoreResolution

        data class Failed(
            override val pending: FilmConfigRestoreState.Requested,
            val message: String,
        ) : FilmConfigRestoreResolution
    }

    /**
     * resetState sets this to the first default image model's id, or null if none is loaded.
     */
    @JvmField internal val mutableSelectedImageModel = MutableStateFlow<String?>(null)

    /**
     * resetState sets this to the first default video model's id, or null if none is loaded.
     */
    @JvmField internal val downloadState = MutableStateFlow<String?>(null)

    /**
     * The in-memory film config that updateFilmConfig builds on; null until the first update, when
     * a default config is used.
     */
    internal val cachedFilmConfig = MutableStateFlow<HotFollowFilmConfig?>(null)

    internal val filmConfigRestore = MutableStateFlow<FilmConfigRestoreState>(FilmConfigRestoreState.Idle)

    /**
     * With WhileSubscribed the value stays an empty list while nothing collects it, so resetState
     * then reads no default id.
     */
    val defaultImageModel = aigcDao.observeModels(HOT_FOLLOW_IMAGE_MODEL_FEED)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val defaultVideoModel = aigcDao.observeModels(HOT_FOLLOW_VIDEO_MODEL_FEED)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Segments are trimmed and joined with no separator, then sent at speed 1.0. The returned
     * duration is rounded up, so 12.2 seconds gives 13. Blank text, a failed response or a
     * non-positive duration throws.
     */
    suspend fun requestTextDuration(segments: List<String>): Int {
        val text = segments.joinToString(separator = "", transform = String::trim)
        if (text.isBlank()) {
            throw IllegalArgumentException("脚本分镜不能为空")
        }
        val response = commonController.detectTextDuration(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to UserManager.token.orEmpty(),
            ),
            TextDurationDetect.Request(text, 1.0),
        )
        val data = response.data
        if (!response.success || data == null) {
            throw IllegalArgumentException("时长评估失败:${response.msg}")
        }
        if (data.duration <= 0.0) {
            throw IllegalArgumentException("时长评估失败")
        }
        return ceil(data.duration).toInt()
    }

    suspend fun resolveCachedFilmConfig(
        config: HotFollowFilmConfig,
    ): RestoredFilmConfig {
        // A non-blank SKU id restores a public selection, and its SPU id is kept only when
        // non-blank.
        val publicSelection = config.digitalHumanSkuId
            ?.takeIf(String::isNotBlank)
            ?.let { skuId ->
                PublicSelection(
                    skuId = skuId,
                    spuId = config.digitalHumanSpuId?.takeIf(String::isNotBlank),
                )
            }
        // A public selection takes precedence over a locally cached digital human
        val cachedModel = config.digitalHumanId
            ?.takeIf(String::isNotBlank)
            ?.let { mediaDao.findDigitalHumanModel(it) }
            ?.takeIf { publicSelection == null }

        // The saved voice is looked up locally first, then fetched. Non-positive speed or pitch
        // becomes 1.0 and the volume is clamped, so a saved speed of 0.0 restores as 1.0.
        val savedAudio = config.audioId
            ?.takeIf(String::isNotBlank)
            ?.let { audioId ->
                (mediaDao.findAudioById(audioId)
                    ?: requestAudioForCache(audioId))
                    ?.let { audio ->
                        audio.copy(
                            speed = config.audioSpeed.takeIf { it > 0.0 } ?: 1.0,
                            pitch = config.audioPitch.takeIf { it > 0.0 } ?: 1.0,
                            volume = config.audioVolume.coerceIn(0, 100),
                        )
                    }
            }

        // Prefer the locally stored music; fall back to the saved id and url
        val selectedMusic = if (config.bgmMode != "user") {
            null
        } else {
            config.musicId
                ?.takeIf(String::isNotBlank)
                ?.let { musicId -> mediaDao.findMusicById(musicId) }
                ?: config.musicId
                    ?.takeIf { musicId -> musicId.isNotBlank() && config.musicUrl.isNotBlank() }
                    ?.let { musicId ->
                        MusicPojo(musicId, "", url = config.musicUrl)
                    }
        }
        // "user" restores as User only when its music was found. Example: "user" with a missing
        // local track and a blank URL restores as AI music.
        val bgmMode = when {
            config.bgmMode == "user" && selectedMusic != null -> BgmMode.User
            config.bgmMode == "none" -> BgmMode.None
            else -> BgmMode.Ai
        }
        val digitalHuman = DigitalHumanState(
            runtime = cachedModel,
            publicSelection = publicSelection.takeUnless { cachedModel != null },
        )
        // A public selection without a local model is restored as a fresh exact runtime request,
        // which blocks submitting until it resolves.
        val publicRuntimeRequest = when {
            publicSelection == null -> null
            cachedModel != null -> null
            else -> HotFollowPublicRuntimeRequest.Exact(selection = publicSelection)
        }
        val audioMode = resolveAudioMode(config = config)
        // AI music always restores at 70, while user music and no music keep the saved volume
        // clamped to 0..100.
        val bgmVolume = when (bgmMode) {
            BgmMode.Ai -> 70
            BgmMode.None, BgmMode.User -> config.musicVolume.coerceIn(0, 100)
        }
        return RestoredFilmConfig(
            config = config,
            digitalHuman = digitalHuman,
            publicRuntimeRequest = publicRuntimeRequest,
            selectedAudio = savedAudio,
            audioMode = audioMode,
            selectedMusic = selectedMusic,
            musicVolume = bgmVolume,
            bgmMode = bgmMode,
        )
    }

    /**
     * Throws when no runtime is selected. The model's audio ids are loaded first, and if it still
     * has no audio-man id a gender-based voice is used. Both lookups toast their own errors and
     * return null, and a null makes this throw, which the pipeline turns into a Failed state.
     */
    suspend fun resolveDefaultAudio(
        requestedAudio: DefaultAudioState.Requested,
    ): DefaultAudioResolution {
        val model = requestedAudio.request.digitalHuman.runtime
            ?: throw IllegalArgumentException("未选择数字人")
        val resolvedModel = loadDigitalHumanAudioIds(
            model,
            requestedAudio.request.digitalHuman.publicSelection,
        ) ?: model

        val audioManId = resolveAudioManId(resolvedModel)
        val audio = if (audioManId != null) {
            requestDefaultAudio(audioManId) ?: throw IllegalArgumentException("未找到默认声音")
        } else {
            requestSmartAudio(resolvedModel)
                ?: throw IllegalArgumentException("未找到默认声音")
        }

        return DefaultAudioResolution.Resolved(
            requestedAudio,
            resolvedModel,
            audio,
            audioManId == null,
        )
    }

    /**
     * Restores defaults for every setting except the script id, title and scenes. If a cached film
     * config exists, it marks a restore of it as requested.
     */
    fun resetState() {
        mutableSubtitleEnabled.value = true
        mutableSubtitleConfig.value = HotFollowSubtitleConfig()
        mutableResolution.value = "720P"
        mutableSegmentMaterialType.value = "intelligent"
        mutableDigitalHumanState.value = DigitalHumanState()
        mutablePublicRuntimeRequest.value = null
        mutableSelectedAudio.value = null
        mutableSelectedMusic.value = null
        bgmVolume.value = 70
        mutableBgmMode.value = BgmMode.Ai
        mutableSelectedImageModel.value = defaultImageModel.value.firstOrNull()?.id
        downloadState.value = defaultVideoModel.value.firstOrNull()?.id
        audioMode.value = HotFollowAudioMode.FollowDigitalHuman
        defaultAudioState.value = DefaultAudioState.Idle
        cachedFilmConfig.value?.let { config ->
            filmConfigRestore.value = FilmConfigRestoreState.Requested(config)
        }
    }

    /**
     * Null until the first updateFilmConfig; the write pipeline emits nothing for null.
     */
    internal val filmConfigWriteState = MutableStateFlow<FilmConfigWriteState?>(null)

    /**
     * Filled by loadModels; selectedVideoModel and selectedImageModel combine these lists with the
     * chosen ids.
     */
    internal val videoModels =
        MutableStateFlow<List<AigcModel>>(emptyList<AigcModel>())

    internal val imageModels =
        MutableStateFlow<List<AigcModel>>(emptyList<AigcModel>())

    val videoModelList: StateFlow<List<AigcModel>> = videoModels.asStateFlow()

    // Fetches the digital human's detail and stores its runtime when no audio id is resolved yet;
    // falls back to the given model on failure.
    suspend fun loadDigitalHumanAudioIds(
        digitalHuman: DigitalHumanResolvedModel?,
        publicSelection: PublicSelection?,
    ): DigitalHumanResolvedModel? {
        var resolvedDigitalHuman = digitalHuman
        // A model that already has an audio-man id is returned unchanged, with no request made.
        if (resolvedDigitalHuman == null || resolveAudioManId(resolvedDigitalHuman) != null) {
            return resolvedDigitalHuman
        }
        // Public selections are returned as they are; their runtime comes through the public
        // runtime request path instead.
        if (publicSelection != null) {
            return resolvedDigitalHuman
        }
        try {
            if (resolvedDigitalHuman.isCustom) {
                val detail = commonController.customDpDetailWithAuth(
                    CustomDpDetail.Request(id = resolvedDigitalHuman.id)
                )
                if (!detail.success || detail.data == null) {
                    throw IllegalArgumentException(detail.msg)
                }
                val params = customDetailToRuntimeParams(detail.data)
                // The detail must describe the same id; a mismatch is reported like any failure
                // and the original model is kept.
                if (params.runtime.id != resolvedDigitalHuman.id) {
                    throw IllegalArgumentException("数字人详情身份不一致")
                }
                // The saved runtime is read back from the local store, and if the read finds
                // nothing the original model stays.
                mediaDao.saveDHRuntime(params)
                mediaDao.findDigitalHumanModel(params.runtime.id)?.let { resolvedDigitalHuman = it }
            } else {
                val detail = commonController.dpSpuCommonPersonDetailWithAuth(
                    PubDHDetailDto.Request(
                        id = resolvedDigitalHuman.id,
                        showType = "sku",
                    )
                )
                if (!detail.success || detail.data == null) {
                    throw IllegalArgumentException(detail.msg)
                }
                val params = publicDetailToRuntimeParams(detail.data)
                    ?: throw IllegalArgumentException("数字人详情为空")
                if (params.person.id != resolvedDigitalHuman.id) {
                    throw IllegalArgumentException("数字人详情身份不一致")
                }
                resolvedDigitalHuman = mediaDao.saveDHPublicRuntime(params)
            }
        } catch (throwable: Throwable) {
            // Cancellation is passed on so the caller's coroutine stops; any other failure is
            // shown as a toast and the last model is returned.
            if (throwable is CancellationException) throw throwable
            throwable.message?.let { toast(it) }
        }
        return resolvedDigitalHuman
    }

    /**
     * Image and video models load in two independent IO coroutines, so one failing does not stop
     * the other.
     */
    fun loadModels() {
        viewModelScope.launch(Dispatchers.IO) {
            loadModelTask(
                this@HotFollowConfigRp,
                "image",
                HOT_FOLLOW_IMAGE_MODEL_FEED,
                { models: List<AigcModel> -> imageModels.value = models },
                { imageModels.value }
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadModelTask(
                this@HotFollowConfigRp,
                "video",
                HOT_FOLLOW_VIDEO_MODEL_FEED,
                { models: List<AigcModel> -> videoModels.value = models },
                { videoModels.value }
            )
        }
    }

    /**
     * The transform sees a config whose audio mode already agrees with its flags, and its result
     * is resolved again before storing. Example: copy with audioManuallySelected true and audioId
     * "" stores "smart_match". A pending restore becomes Applied, and a write of the new config is
     * requested.
     */
    fun updateFilmConfig(transform: (HotFollowFilmConfig) -> HotFollowFilmConfig) {
        val current = cachedFilmConfig.value ?: HotFollowFilmConfig()
        val updated = transform(current.withResolvedAudioMode()).withResolvedAudioMode()
        cachedFilmConfig.value = updated
        if (filmConfigRestore.value is FilmConfigRestoreState.Requested) {
            filmConfigRestore.value = FilmConfigRestoreState.Applied(updated)
        }
        val requested = FilmConfigWriteState.Requested(updated)
        if (filmConfigWriteState.value != requested) {
            filmConfigWriteState.value = requested
        }
    }

    /**
     * A-roll scenes, matched case-insensitively, are never priced. Example in intelligent mode:
     * image price 10 with origin 15 and video price 20 with origin 0 give a total of 30 and an
     * origin of 15 + 20 = 35.
     */
    suspend fun requestBrollTotalPrice(
        beanCostInput: BeanCostInput
    ): ToolsWorkPrice {
        val list = beanCostInput.scenes.filter { !it.type.equals("a-roll", ignoreCase = true) }
        if (list.isEmpty()) {
            return ToolsWorkPrice(0, 0)
        } else {
            if (beanCostInput.materialType == "intelligent") {
                val imageCount = list.count {
                    // A scene with a blank type takes the input's type, "intelligent", so it is
                    // counted as video.
                    val type = it.segmentMaterialType?.takeIf { item -> item.isNotBlank() } ?: beanCostInput.materialType
                    type == "image"
                }

                val videoCount = list.size - imageCount

                val imgPrice = requestBrollPrice(beanCostInput.imageModel, imageCount, beanCostInput.resolution)
                val videoPrice = requestBrollPrice(beanCostInput.videoModel, videoCount, beanCostInput.resolution)

                val totalPrice = imgPrice.price + videoPrice.price

                val originPrice = if (imgPrice.originPrice > 0 && videoPrice.originPrice > 0) {
                    imgPrice.originPrice + videoPrice.originPrice
                } else if (imgPrice.originPrice > 0) {
                    imgPrice.originPrice + videoPrice.price
                } else if (videoPrice.originPrice > 0) {
                    imgPrice.price + videoPrice.originPrice
                } else {
                    0
                }

                return ToolsWorkPrice(totalPrice, originPrice)
            } else {
                // Outside intelligent mode all B-roll scenes use one model: the image model for
                // "image", else the video model, falling back to the image model.
                val model = if (beanCostInput.materialType == "image") {
                    beanCostInput.imageModel
                } else {
                    beanCostInput.videoModel ?: beanCostInput.imageModel
                }
                return requestBrollPrice(model, list.size, beanCostInput.resolution)
            }
        }
    }

    /**
     * Asks for one audio man by id and accepts only an exact id match. Any failure other than
     * cancellation is shown as a toast and yields null.
     */
    suspend fun requestDefaultAudio(autoFollowAvatarId: String): AudioPojo? {
        val result = runCatching {
            // The audioman list is searched for the id
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    id = listOf(autoFollowAvatarId),
                    page = 1,
                    pageSize = 1
                )
            )
            if (!response.success || response.data == null) throw IllegalArgumentException(response.msg)
            response.data?.list?.firstOrNull { it.id == autoFollowAvatarId }?.let(::toAudioPojo)
                ?: throw IllegalArgumentException("\u672a\u627e\u5230\u9ed8\u8ba4\u58f0\u97f3")
        }
        // Cancellation is rethrown; any other failure is toasted.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result.exceptionOrNull()?.message?.let { toast(it) }
        // On failure, null is returned.
        return result.getOrNull()
    }

    /**
     * Ignored for a blank SKU id or the selection already shown. Otherwise it becomes the pending
     * runtime request, which blocks submitting until applyDialogResult accepts a matching result.
     */
    fun updatePublicSelection(publicSelection: PublicSelection) {
        if (
            publicSelection.skuId.isNullOrBlank() ||
            mutableDigitalHumanState.value.publicSelection == publicSelection
        ) {
            return
        }
        mutablePublicRuntimeRequest.value = HotFollowPublicRuntimeRequest.Exact(publicSelection)
    }

    /**
     * Only "male" and "female" are sent as a gender filter; any other value sends an empty filter.
     * The first returned voice is used.
     */
    suspend fun requestSmartAudio(resolvedModel: DigitalHumanResolvedModel): AudioPojo? {
        val result = runCatching {
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    gender = resolvedModel.gender
                        .takeIf { it == "male" || it == "female" }
                        ?.let { listOf(it) }
                        ?: emptyList(),
                    page = 1,
                    pageSize = 1,
                )
            )
            if (!response.success || response.data == null) throw IllegalArgumentException(response.msg)
            val audio = response.data?.list?.firstOrNull()?.let(::toAudioPojo)
                ?: throw IllegalArgumentException("\u672a\u627e\u5230\u9ed8\u8ba4\u58f0\u97f3")
            audio
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result.exceptionOrNull()?.message?.let { toast(it) }
        // Like the default lookup, a failure here returns null.
        return result.getOrNull()
    }

    /**
     * The counter is always bumped first. The recovery continues only for a failure raised while
     * submitting that carries its request, has code 20002 and belongs to the current user. The
     * price is fetched on IO, and the cost gate is awaited only if that failure is still the
     * current state.
     */
    suspend fun recoverInsufficientCost(failed: HotFollowSubmitState.Failed) {
        incrementRequestCounter()

        val submitting = failed.source as? HotFollowSubmitState.Submitting ?: return
        val request = submitting.request ?: return
        if (failed.code != 20002 || !isCurrentUser(request)) return

        try {
            val insufficientPrice = withContext(Dispatchers.IO) {
                priceOfRequest(request)
            }
            // Only react if the failure is still the current state for the same user
            if (mutableSubmitState.value == failed && isCurrentUser(request)) {
                costGate.await(
                    insufficientPrice.workPrice.price,
                    request.userId,
                    request.token,
                    true,
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (expected: Exception) {
            if (mutableSubmitState.value == failed && isCurrentUser(request)) {
                toast(expected.message ?: "计价失败，请重试")
            }
        }
    }

    fun incrementRequestCounter() {
        mutableCostVersion.update { it + 1 }
    }

    /**
     * Used only when restoring a cached config. Failures give null without a toast, and the voice
     * is then left empty.
     */
    suspend fun requestAudioForCache(audioId: String): AudioPojo? =
        runCatching {
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    id = listOf(audioId),
                    page = 1,
                    pageSize = 1,
                ),
            )
            response.takeIf { it.success }
                ?.data
                ?.list
                ?.firstOrNull { it.id == audioId }
                ?.let(::toAudioPojo)
        }.getOrNull()

    /**
     * A count of zero or less costs nothing and makes no request. A missing model or a non-numeric
     * model id throws. Example: "1080P" gives a clarity of 1080, and an unparsable value falls
     * back to the selected resolution, then to 720. The video duration is sent as 10.
     */
    suspend fun requestBrollPrice(
        aiImageModel: AigcModel?,
        brollCount: Int,
        resolution: String,
    ): ToolsWorkPrice {
        if (brollCount <= 0) return ToolsWorkPrice(0, 0)
        if (aiImageModel == null) error("请选择模型")
        val modelId = aiImageModel.id?.toLongOrNull() ?: error("请选择模型")
        val response = aigcController.aigcModelsCalculatePriceDynamicAuthed(
            mapOf(
                "model_id" to modelId,
                "number_of_images" to brollCount,
                // Falls back to the selected resolution, then to 720
                "clarity" to (
                    resolution.removeSuffix("P").toIntOrNull()
                        ?: mutableResolution.value.removeSuffix("P").toIntOrNull()
                        ?: 720
                ),
                "video_duration" to 10,
            ),
        )
        return response.takeIf { it.success }
            ?.data
            ?.toWorkPrice()
            ?: error("价格评估失败:${response.msg}")
    }

    /**
     * Assets and price are resolved first, both of which may suspend on network calls. A fresh
     * snapshot must then equal the request, so any edit or account change during those calls
     * aborts with a message. Validation and payload building follow.
     */
    suspend fun prepareSubmitPlan(request: HotFollowSubmitRequest): HotFollowSubmitPlan {
        val assets = resolveSubmitAssets(request)
        val scenes = request.scenes
        val segmentMaterialType = request.segmentMaterialType
        val imageModel = request.imageModel
        val videoModel = request.videoModel
        val resolution = request.resolution
        val input = BeanCostInput(scenes, segmentMaterialType, imageModel, videoModel, resolution)
        val cost = calculateBeanCost(input)

        if (buildSubmitRequest() != request) {
            ErrorReporter2.throwIllegalState("视频配置已变化，请重新提交")
        }

        val digitalHuman = assets.digitalHuman
        val audio = assets.audio

        val title = request.title.trim()
        if (title.isBlank()) ErrorReporter2.throwIllegalArgument("请输入成片标题")
        if (input.scenes.isEmpty()) ErrorReporter2.throwIllegalArgument("脚本分镜不能为空")
        if (input.scenes.any { it.script.isBlank() }) ErrorReporter2.throwIllegalArgument("分镜文案不能为空")
        // Both model ids must be numeric even when no scene uses that kind of material.
        val imageModelId = input.imageModel?.id?.toLongOrNull() ?: ErrorReporter2.throwIllegalArgument("请选择图片模型")
        val videoModelId = input.videoModel?.id?.toLongOrNull() ?: ErrorReporter2.throwIllegalArgument("请选择视频模型")

        // The sanitized subtitle config is used only for the payload; the stored config keeps the
        // user's values.
        val subtitleConfig = request.subtitleConfig.sanitizeForWebSubtitle()
        val canvas = Canvas(width = 1080, height = 1920)
        val subtitleBoxHeight = 100
        val subtitleBoxWidth = minOf(1000, canvas.width)
        // Subtitle box is centred horizontally and placed at three quarters of the canvas height
        val subtitleX = (canvas.width - subtitleBoxWidth) / 2
        // Example: x = (1080 - 1000) / 2 = 40 and y = 1920 * 6 / 8 - 100 / 5 = 1440 - 20 = 1420.
        val subtitleY = (canvas.height * 6 / 8) - subtitleBoxHeight / 5

        val subtitleConfigJson = linkedMapOf(
            "x" to subtitleX,
            "y" to subtitleY,
            "width" to subtitleBoxWidth,
            "height" to subtitleBoxHeight,
            "key" to "hot_follow_subtitle",
            "prop" to linkedMapOf(
                "baseInfo" to linkedMapOf(
                    "width" to subtitleBoxWidth,
                    "height" to subtitleBoxHeight,
                    "left" to 0,
                    "top" to 0
                ),
                "textInfo" to linkedMapOf(
                    "fontWeight" to "normal",
                    "fontFamily" to "MiSans-Regular",
                    "textAlign" to "center",
                    "writingMode" to "horizontal-tb",
                    "textOrientation" to "mixed",
                    "content" to "在右侧区域编辑文本字幕",
                    "fontSize" to subtitleConfig.fontSize,
                    "color" to subtitleConfig.color,
                    "strokeWidth" to subtitleConfig.strokeWidth,
                    "strokeColor" to subtitleConfig.strokeColor,
                    "fontStyle" to "normal",
                    "opacity" to subtitleConfig.opacity,
                    "paddingLeft" to 0,
                    "paddingRight" to 0,
                    "paddingTop" to 0,
                    "paddingBottom" to 0,
                    "letterSpacing" to 0,
                    "backgroundColor" to subtitleConfig.backgroundColor,
                    "radius" to 0,
                    "fontFileName" to "a5faed5b-e115-4565-9f99-a11d94b8295b.ttf"
                )
            )
        )

        // audio_man is built only for a numeric voice id; otherwise it is null and filtered out of
        // the payload, while audio_man_id still carries the raw id.
        val audioManJson = audio?.id?.toLongOrNull()?.let { manId ->
            mapOf(
                "id" to manId,
                "nickname" to audio.name,
                "avatar" to ""
            )
        }
        val durationSeconds = cost.durationSeconds

        // Scenes are sent in index order. Blank optional fields become null and are left out, and
        // a missing char count falls back to the script length.
        val scenesJson = input.scenes.sortedBy { it.index }.map { scene ->
            val sceneSegmentMaterialType = scene.segmentMaterialType.takeIf { it.isNotBlank() } ?: input.materialType
            val sceneVisualDescription = scene.visualDescription.takeIf { it.isNotBlank() }
            val sceneCameraMovement = scene.cameraMovement.takeIf { it.isNotBlank() }
            val sceneSegmentMaterialReason = scene.segmentMaterialReason.takeIf { it.isNotBlank() }
            val sceneCharCount = scene.charCount ?: scene.script.length
            mapOf(
                "index" to scene.index,
                "type" to scene.type,
                "script" to scene.script,
                "segment_material_type" to sceneSegmentMaterialType,
                "visual_description" to sceneVisualDescription,
                "camera_movement" to sceneCameraMovement,
                "segment_material_reason" to sceneSegmentMaterialReason,
                "char_count" to sceneCharCount
            ).filterValues { it != null }
        }

        // Sizes come from the preview figure when positive, else the model, else the canvas.
        // Example: 1440x2560 scales to 1080x1920, giving x = 0. A 720x1280 figure is kept, giving
        // x = 180 and y = 640 at the bottom or 320 centred. Only width is checked, so a narrow but
        // tall figure is not scaled.
        val personInfoJson = digitalHuman?.let { selectedDigitalHuman ->
            val detailFigure = DigitalHumanResolvedModel.getPreviewFigure(selectedDigitalHuman)
            val figureWidth = detailFigure?.width?.takeIf { it > 0 } ?: selectedDigitalHuman.width ?: canvas.width
            val figureHeight = detailFigure?.height?.takeIf { it > 0 } ?: selectedDigitalHuman.height ?: canvas.height
            // Figures wider than the canvas are scaled down to its width, keeping the aspect ratio
            val trackSize = if (figureWidth <= 0 || figureHeight <= 0) {
                TrackSize(canvas.width, canvas.height)
            } else if (figureWidth > canvas.width) {
                val actualWidth = canvas.width
                val actualHeight = (actualWidth.toFloat() / figureWidth * figureHeight).roundToInt()
                TrackSize(actualWidth, actualHeight)
            } else {
                TrackSize(figureWidth, figureHeight)
            }
            val x = ((canvas.width - trackSize.width).toFloat() / 2).roundToInt()
            // Common or whole-body figures stand on the bottom edge, others are centred vertically
            val y = if (selectedDigitalHuman.personType != "common" && detailFigure?.type != "whole_body") {
                ((canvas.height - trackSize.height).toFloat() / 2).roundToInt()
            } else {
                canvas.height - trackSize.height
            }
            val url = detailFigure?.url?.takeIf { it.isNotBlank() } ?: selectedDigitalHuman.url ?: ""
            val webpUrl = detailFigure?.webpPath?.takeIf { it.isNotBlank() } ?: selectedDigitalHuman.webpUrl ?: ""
            val previewVideoUrl = detailFigure?.previewVideoUrl?.takeIf { it.isNotBlank() }
                ?: detailFigure?.previewLipUrl
                ?: ""
            val figureType = detailFigure?.type ?: ""
            // father_key and child_key are fresh 16-character ids on every call, so two plans for
            // the same settings never compare equal.
            mapOf(
                "dp_id" to selectedDigitalHuman.id,
                "width" to trackSize.width,
                "height" to trackSize.height,
                "url" to url,
                "webp_url" to webpUrl,
                "preview_video_url" to previewVideoUrl,
                "figure_type" to figureType,
                "z_index" to 2,
                "father_key" to UUID.randomUUID().toString().replace("-", "").take(16),
                "child_key" to UUID.randomUUID().toString().replace("-", "").take(16),
                "x" to x,
                "y" to y
            )
        }.orEmpty()
        val bgmConfigJson = when (request.bgmMode) {
            // AI music repeats and carries no URL or volume.
            BgmMode.Ai -> linkedMapOf(
                "refrain" to true,
                "type" to "ai",
                "url" to ""
            )
            // User with no music or a blank URL is sent the same way as NONE. Volume is clamped
            // to 0..100.
            BgmMode.User -> request.music?.takeIf { it.url.isNotBlank() }?.let { music ->
                linkedMapOf(
                    "refrain" to false,
                    "type" to "user",
                    "url" to music.url,
                    "volume" to request.musicVolume.coerceIn(0, 100)
                )
            } ?: linkedMapOf(
                "refrain" to true,
                "type" to "none",
                "url" to ""
            )
            BgmMode.None -> linkedMapOf(
                "refrain" to true,
                "type" to "none",
                "url" to ""
            )
        }
        // Null entries are dropped, for example video_model when the model has no code or
        // audio_man_id without a voice. A digital-human-less plan still sends an empty person_info
        // map. The script text joins the scenes' scripts with newlines in index order.
        val pojo2 = linkedMapOf(
            "title" to title,
            "task_id" to request.taskId,
            "duration" to durationSeconds,
            "scenes" to scenesJson,
            "person_info" to personInfoJson,
            "audio_man" to audioManJson,
            "audio_man_id" to audio?.id,
            "subtitle" to request.subtitleEnabled,
            "subtitle_config" to subtitleConfigJson,
            "bgm_config" to bgmConfigJson,
            "materias" to emptyList<Map<String, String>>(),
            "material_to_videos" to emptyList<Any>(),
            "video_model_id" to videoModelId,
            "video_model" to videoModel?.modelCode,
            "image_model_id" to imageModelId,
            "image_model" to imageModel?.modelCode,
            "resolution" to input.resolution,
            "direction" to "vertical",
            "segment_material_type" to input.materialType,
            "script_config" to linkedMapOf(
                "type" to "ai",
                "text" to input.scenes.sortedBy { it.index }
                    .joinToString("\n") { scene -> scene.script }
            )
        ).filterValues { it != null }
        return HotFollowSubmitPlan(cost, pojo2)
    }


    // Declared last, so every property above is set before the pipelines start. A default-audio
    // request is resolved off the main thread; a newer request cancels the older one, and a result
    // counts only while its request is still the pending one.
    init {
        // flowOn moves only the lookups to IO. onEach runs in viewModelScope, so all state writes
        // below happen on its dispatcher, one at a time.
        defaultAudioState
            .flatMapLatest { state ->
                flow<DefaultAudioResolution> { DefaultAudioFlatMap(this@HotFollowConfigRp).transform(this, state) }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (defaultAudioState.value != resolution.pending) return@onEach
                when (resolution) {
                    is DefaultAudioResolution.Resolved -> {
                        val request = resolution.pending.request
                        val current = mutableDigitalHumanState.value
                        // The audio is applied only while the same digital human is selected and
                        // the audio still follows it.
                        if (current.publicSelection == request.digitalHuman.publicSelection &&
                            current.runtime?.id == request.digitalHuman.runtime?.id &&
                            audioMode.value == HotFollowAudioMode.FollowDigitalHuman
                        ) {
                            val digitalHuman = resolution.digitalHuman
                            // An inferred audio id is stamped onto the model, so the runtime and
                            // the selection agree.
                            val model = if (resolution.inferredAudioId) {
                                digitalHuman.copy(audioManId = resolution.audio.id)
                            } else {
                                digitalHuman
                            }
                            // The public selection is kept from the current state, because it was
                            // just checked to equal the request's.
                            mutableDigitalHumanState.value = DigitalHumanState(model, current.publicSelection)
                            // An existing selection is replaced only when the request asks for it.
                            if (request.overwriteExisting || mutableSelectedAudio.value == null) {
                                mutableSelectedAudio.value = resolution.audio
                                // persistSelection stores the found voice's id in the film config,
                                // so it is restored on the next visit.
                                if (request.persistSelection) {
                                    val audio = mutableSelectedAudio.value
                                    updateFilmConfig { it.copy(audioId = audio?.id.orEmpty()) }
                                }
                            }
                        }
                        // Resolved ends the pending request even when the audio was not applied.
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
        // Writes follow the same pattern: a newer request cancels the older write, and a result
        // counts only while its request is still the pending one.
        filmConfigWriteState
            .flatMapLatest { state ->
                flow<FilmConfigWriteResolution> {
                    // A null write state produces an empty flow, so nothing is written before the
                    // first update.
                    if (state != null) FilmConfigWriteFlatMap(this@HotFollowConfigRp).transform(this, state)
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (filmConfigWriteState.value != resolution.pending) return@onEach
                // A late result for an older config was already dropped above, so only the newest
                // request can end as Written or Failed.
                filmConfigWriteState.value = when (resolution) {
                    is FilmConfigWriteResolution.Written -> FilmConfigWriteState.Written(resolution.pending.config)
                    is FilmConfigWriteResolution.Failed -> {
                        toast(resolution.message)
                        FilmConfigWriteState.Failed(resolution.pending.config, resolution.message)
                    }
                }
            }
            .launchIn(viewModelScope)
        // Submits follow the same pattern: Preparing builds the plan, Submitting sends it.
        mutableSubmitState
            .flatMapLatest { state -> flow<SubmitResolution> { SubmitStateFlatMap(this@HotFollowConfigRp).transform(this, state) } }
            .flowOn(Dispatchers.IO)
            .onEach { resolution ->
                if (mutableSubmitState.value != resolution.source) return@onEach
                // Failed keeps its source state, which recoverInsufficientCost needs to reach the
                // submitting request.
                mutableSubmitState.value = when (resolution) {
                    is SubmitResolution.Prepared -> HotFollowSubmitState.Prepared(resolution.source.request, resolution.plan)
                    is SubmitResolution.Succeeded -> HotFollowSubmitState.Succeeded(resolution.plan)
                    is SubmitResolution.Failed -> HotFollowSubmitState.Failed(resolution.source, resolution.message, resolution.code)
                }
            }
            .launchIn(viewModelScope)
    }
}

/** Feed keys the hot-follow image and video models are stored under (as the model picker reads them). */
private const val HOT_FOLLOW_IMAGE_MODEL_FEED = "aigcModel_hot_follow_image_default"
private const val HOT_FOLLOW_VIDEO_MODEL_FEED = "aigcModel_hot_follow_video_default"

/**
 * Fetches the models of [modelType] into [feedKey] and hands the stored list to [setModels]; a
 * failed fetch keeps [currentModels] and its message is toasted.
 */
private suspend fun loadModelTask(
    rp: HotFollowConfigRp,
    modelType: String,
    feedKey: String,
    setModels: (List<AigcModel>) -> Unit,
    currentModels: () -> List<AigcModel>,
) {
    // The current first id is passed as a supplier, so it is read when the loader asks for it
    // rather than now.
    rp.loadModelsInto(modelType, feedKey, { currentModels().firstOrNull()?.id }, {})
    // The list is read back from the DAO after the fetch, so setModels always gets whatever is
    // stored under feedKey.
    setModels(rp.aigcDao.getAigcModels(feedKey))
}
