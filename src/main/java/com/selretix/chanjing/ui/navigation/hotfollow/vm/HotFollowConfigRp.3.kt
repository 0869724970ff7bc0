package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.isValidColorHex
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class HotFollowConfigRp(
    private val aigcDao: AigcDao,
    private val aigcController: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {
    companion object {
        private val WEB_SUBTITLE_COLORS = setOf("#FFFFFF", "#FFFF00", "#00FF00", "#00FFFF", "#FF00FF")
        private val WEB_SUBTITLE_STROKE_COLORS = setOf("#3A3A3A", "#000000", "#55CDFC", "#FDEE5F", "#0BC970", "#FD95AC", "#1253A3")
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
         * An explicit manual choice wins over the stored mode string: a blank audioId means
         * SmartMatch, otherwise Manual. An unknown or empty mode string resolves to
         * FollowDigitalHuman.
         */
        private fun resolveAudioMode(config: HotFollowFilmConfig): HotFollowAudioMode {
            if (config.audioManuallySelected) {
                return if (config.audioManuallySelected) {
                    if (config.audioId.isBlank()) HotFollowAudioMode.SmartMatch else HotFollowAudioMode.Manual
                } else {
                    HotFollowAudioMode.FollowDigitalHuman
                }
            }
            return when (config.audioMode) {
                "manual" -> HotFollowAudioMode.Manual
                "smart_match" -> HotFollowAudioMode.SmartMatch
                else -> HotFollowAudioMode.FollowDigitalHuman
            }
        }

        /**
         * Also drops segmentMaterialType, so the returned config carries null there.
         */
        private fun HotFollowFilmConfig.withResolvedAudioMode(): HotFollowFilmConfig =
            copy(audioMode = resolveAudioMode(this).value, segmentMaterialType = null)

        /**
         * A blank id is ignored. Switching to a different script clears the title and scenes and
         * resets state before loading. Detail is fetched only while scenes are empty, so
         * reselecting the current script with loaded scenes does not reload.
         */
        private fun selectScript(rp: HotFollowConfigRp, scriptId: String) {
            val sceneTarget = rp.mutableScenes
            if (scriptId.isNotBlank()) {
                if (scriptId.isNotBlank()) {
                    if (rp.mutableScriptId.value != scriptId) {
                        rp.mutableScriptId.value = scriptId
                        rp.cacheStatus.value = ""
                        sceneTarget.value = emptyList()
                        rp.resetState()
                    }
                }
                if (sceneTarget.value.isEmpty()) {
                    rp.viewModelScope.launch(Dispatchers.IO) {
                        if (scriptId.isNotBlank()) {
                            loadScriptDetail(rp, scriptId)
                        }
                    }
                }
            }
        }

        /**
         * Both userId and token must equal the current ones, so a request built under another
         * session returns false.
         */
        private fun isCurrentUser(request: HotFollowSubmitRequest): Boolean =
            request.userId == UserManager.userId && request.token == UserManager.token

        /**
         * Clamps every field to a renderable range. For example, fontSize 20 becomes 32, 90
         * becomes 72, strokeWidth -3 becomes 0, and opacity 1.4 becomes 1.0.
         */
        private fun HotFollowSubtitleConfig.sanitizeForWebSubtitle(): HotFollowSubtitleConfig {
            val default = HotFollowSubtitleConfig()
            val safeStrokeWidth = strokeWidth.coerceIn(0, 50)
            val normalizedStrokeColor = strokeColor.normalizeColor()

            // A fully transparent text colour counts as invalid and is replaced by the default, so
            // subtitles never render invisible. Otherwise the colour is kept if it is a valid hex
            // or one of the allowed web colours.
            val safeColor = color
                .normalizeColor()
                .let { if (it.normalizeColor() == "#00000000") null else it }
                ?.takeIf { it.isValidColorHex() || it in WEB_SUBTITLE_COLORS }
                ?: default.color

            val safeOpacity = opacity.coerceIn(0.0, 1.0)

            // A zero stroke width forces a transparent stroke whatever colour was set. A
            // transparent stroke with a nonzero width falls back to the default stroke colour
            // instead.
            val safeStrokeColor = when {
                safeStrokeWidth == 0 -> "#00000000"
                normalizedStrokeColor.normalizeColor() == "#00000000" -> null
                normalizedStrokeColor.isValidColorHex() || normalizedStrokeColor in WEB_SUBTITLE_STROKE_COLORS -> normalizedStrokeColor
                else -> null
            }
                ?: default.strokeColor

            // Unlike text colour, a transparent background is accepted because it is in the
            // allowed set.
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
    }

    private val mutableScriptId = MutableStateFlow("")
    private val cacheStatus = MutableStateFlow("")
    val title: StateFlow<String> = cacheStatus
    private val mutableScenes = MutableStateFlow<List<ScriptSceneUi>>(emptyList())
    val scenes: StateFlow<List<ScriptSceneUi>> = mutableScenes

    private val mutableSubtitleEnabled = MutableStateFlow(true)
    val subtitleEnabled: StateFlow<Boolean> = mutableSubtitleEnabled

    private val mutableSubtitleConfig = MutableStateFlow(HotFollowSubtitleConfig())
    val subtitleConfig: StateFlow<HotFollowSubtitleConfig> = mutableSubtitleConfig

    private val mutableResolution = MutableStateFlow("720")
    val resolution: StateFlow<String> = mutableResolution

    private val mutableSegmentMaterialType = MutableStateFlow("")
    val segmentMaterialType: StateFlow<String> = mutableSegmentMaterialType

    private val mutableDigitalHumanState = MutableStateFlow(DigitalHumanState())
    /**
     * Starts as null and only tracks the state while collected, so internal code reads
     * mutableDigitalHumanState directly.
     */
    val selectedDigitalHuman: StateFlow<DigitalHumanResolvedModel?> = mutableDigitalHumanState
        .map { it.runtime }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val selectedPublicSelection: StateFlow<PublicSelection?> = mutableDigitalHumanState
        .map { it.publicSelection }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    private val mutablePublicRuntimeRequest = MutableStateFlow<HotFollowPublicRuntimeRequest?>(null)
    val publicRuntimeRequest: StateFlow<HotFollowPublicRuntimeRequest?> = mutablePublicRuntimeRequest

    private val mutableSelectedAudio = MutableStateFlow<AudioPojo?>(null)
    val selectedAudio: StateFlow<AudioPojo?> = mutableSelectedAudio

    private val mutableSelectedMusic = MutableStateFlow<MusicPojo?>(null)
    val selectedMusic: StateFlow<MusicPojo?> = mutableSelectedMusic

    private val bgmVolume = MutableStateFlow(70)
    val selectedMusicVolume: StateFlow<Int> = bgmVolume

    private val mutableBgmMode = MutableStateFlow(BgmMode.Ai)
    val bgmMode: StateFlow<BgmMode> = mutableBgmMode

    val selectedImageModelId: StateFlow<String> = MutableStateFlow("")

    val selectedVideoModelId: StateFlow<String> = MutableStateFlow("")

    private val audioMode = MutableStateFlow(HotFollowAudioMode.SmartMatch)

    private val defaultAudioState = MutableStateFlow<DefaultAudioState>(DefaultAudioState.Idle)

    val imageModelList: StateFlow<List<AigcModel>> = MutableStateFlow(emptyList())

    val selectedImageModel: StateFlow<AigcModel?> = MutableStateFlow(null)

    val selectedVideoModel: StateFlow<AigcModel?> = MutableStateFlow(null)

    private val mutableSubmitState = MutableStateFlow<HotFollowSubmitState>(HotFollowSubmitState.Idle)
    val costGate = CreationCostGate(this)

    internal val submitState: StateFlow<HotFollowSubmitState> = mutableSubmitState

    val beanCost: StateFlow<UiState<HotFollowBeanCost>> =
        MutableStateFlow(UiState.Success(HotFollowBeanCost(ToolsWorkPrice(0, 0), 0)))

    fun selectScript(scriptId: String) {
        selectScript(this, scriptId)
    }

    fun selectAudio(audio: AudioPojo?) {
        // Both null and the sentinel id mean smart match. The stored audio becomes null with an
        // empty audioId, but audioManuallySelected is still set, so resolveAudioMode yields
        // SmartMatch.
        val isSmartMatch = audio == null || audio.id == "SMART_MATCH_ID"
        val selectedAudio = audio.takeUnless { isSmartMatch }
        // Drops any pending default-audio request or failure, since the user has now chosen audio
        // directly.
        defaultAudioState.value = DefaultAudioState.Idle
        mutableSelectedAudio.value = selectedAudio
        audioMode.value = if (isSmartMatch) HotFollowAudioMode.SmartMatch else HotFollowAudioMode.Manual
        val mode = audioMode.value.value
        updateFilmConfig { it.copy(audioId = selectedAudio?.id.orEmpty(), audioMode = mode, audioManuallySelected = true) }
    }

    fun selectDigitalHuman(
        model: DigitalHumanResolvedModel?,
        publicSelection: PublicSelection?,
        syncAudio: Boolean,
        resolveDefaultAudio: Boolean
    ) {
        // A null or sentinel model clears the digital human instead of selecting it.
        if (model == null || model.id == "SMART_MATCH_ID") {
            resetDigitalHuman()
            return
        }
        mutablePublicRuntimeRequest.value = null
        defaultAudioState.value = DefaultAudioState.Idle
        mutableDigitalHumanState.value = DigitalHumanState(model, publicSelection)
        // Audio follows the digital human only when the caller asks for it and the mode is already
        // FollowDigitalHuman. In that case the chosen audio and audioId are cleared and a
        // default-audio request is queued.
        val shouldFollowAudio = syncAudio &&
            audioMode.value == HotFollowAudioMode.FollowDigitalHuman
        if (shouldFollowAudio) {
            mutableSelectedAudio.value = null
        }
        updateFilmConfig {
            it.copy(
                digitalHumanId = model.id,
                bgm = publicSelection?.bgmId ?: model.bgm,
                bgmVolume = (publicSelection?.bgmVolume ?: model.bgmVolume).coerceIn(0, 100),
                audioManuallySelected = if (shouldFollowAudio) false else it.audioManuallySelected,
                audioMode = if (shouldFollowAudio) HotFollowAudioMode.FollowDigitalHuman.value else it.audioMode,
                audioId = if (shouldFollowAudio) "" else it.audioId,
            )
        }
        if (shouldFollowAudio) {
            updateDefaultAudioRequest(model, resolveDefaultAudio)
        }
    }

    fun selectMusic(music: MusicPojo?, bgmVolume: Int) {
        // The sentinel music id switches to AI-chosen background music.
        if (music?.id == "SMART_MATCH_ID") return selectAiMusic()
        val volume = bgmVolume.coerceIn(0, 100)
        mutableSelectedMusic.value = music
        this.bgmVolume.value = volume
        // Null music means no background music (None), which is distinct from Ai, where bgmAsset
        // is "follow".
        mutableBgmMode.value = if (music == null) BgmMode.None else BgmMode.User
        updateFilmConfig { it.copy(bgmAsset = music?.id.orEmpty(), bgmVolume = volume) }
    }

    fun resetDigitalHuman() {
        mutablePublicRuntimeRequest.value = null
        defaultAudioState.value = DefaultAudioState.Idle
        mutableDigitalHumanState.value = DigitalHumanState()
        updateFilmConfig { it.copy(digitalHumanId = "", bgm = "", bgmVolume = 70) }
    }

    fun selectAiMusic() {
        mutableSelectedMusic.value = null
        bgmVolume.value = 70
        mutableBgmMode.value = BgmMode.Ai
        updateFilmConfig { it.copy(bgmAsset = "follow", bgmVolume = 70) }
    }


    fun applyDialogResult(result: DigitalHumanDialogResult) {
        val selection = result.publicSelection
        val request = mutablePublicRuntimeRequest.value
        // Only a result matching the pending public runtime request is applied, so late results
        // from an earlier selection are dropped. selectDigitalHuman then clears the pending
        // request.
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

    private fun updateDefaultAudioRequest(
        model: DigitalHumanResolvedModel?,
        overwrite: Boolean
    ) {
        // Without overwrite, an audio the user already picked blocks the request. It is also
        // skipped if the model is no longer the current runtime, so a late call cannot request
        // audio for a replaced digital human.
        if (model == null || (!overwrite && mutableSelectedAudio.value != null)) return
        val digitalHuman = mutableDigitalHumanState.value
        if (digitalHuman.runtime?.id != model.id) return
        val request = DefaultAudioRequest(digitalHuman, overwrite, true)
        val requested = DefaultAudioState.Requested(request)
        if (defaultAudioState.value != requested) {
            defaultAudioState.value = requested
        }
    }

    private suspend fun calculateBeanCost(input: BeanCostInput): HotFollowBeanCost {
        val mixedDuration = estimateTextDuration(input.scenes)
        val aiResolvedPrice = calculateWorkPrice(input)
        // Worked numbers: duration 10 with an AI price of 5 and an origin price of 8 gives price
        // 15 and origin 18. An origin price of 0 stays 0 rather than becoming the duration alone.
        val price = ToolsWorkPrice(
            price = mixedDuration + aiResolvedPrice.price,
            originPrice = if (aiResolvedPrice.originPrice > 0) {
                mixedDuration + aiResolvedPrice.originPrice
            } else {
                0
            }
        )
        return HotFollowBeanCost(price = price, duration = mixedDuration)
    }

    /**
     * A blank audioManId falls back to defaultAudioManId. If both are blank or null, the result is
     * null.
     */
    fun resolveAudioManId(model: DigitalHumanResolvedModel?): String? {
        return model?.audioManId
            ?.takeIf { it.isNotBlank() }
            ?: model?.defaultAudioManId
                ?.takeIf { it.isNotBlank() }
    }

    fun clearPreparedSubmit(plan: HotFollowSubmitPlan) {
        // No-op unless the state is Prepared with this same plan, so clearing an old plan cannot
        // reset a newer one. The cost is recomputed afterwards.
        val current = mutableSubmitState.value as? HotFollowSubmitState.Prepared ?: return
        if (current.plan != plan) return
        mutableSubmitState.value = HotFollowSubmitState.Idle
        refreshBeanCost()
    }

    // Snapshot of the current configuration; the messages block submitting while resources are not ready.
    fun buildSubmitRequest(): HotFollowSubmitRequest {
        val digitalHuman = mutableDigitalHumanState.value
        val audio = mutableSelectedAudio.value
        // A pending runtime request takes precedence over a selection whose runtime never
        // resolved.
        val digitalHumanMessage = if (mutablePublicRuntimeRequest.value != null) {
            "\u6570\u5b57\u4eba\u8d44\u6e90\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        } else if (digitalHuman.publicSelection != null && digitalHuman.runtime == null) {
            "\u6570\u5b57\u4eba\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9"
        } else {
            null
        }
        var defaultAudioMessage: String? = null
        // Only relevant when following the digital human with no audio chosen. A stored failure is
        // reported only if it belongs to this same digital human; otherwise the loading message is
        // used.
        if (digitalHuman.runtime != null && audioMode.value == HotFollowAudioMode.FollowDigitalHuman && audio == null) {
            val failed = (defaultAudioState.value as? DefaultAudioState.Failed)
                ?.takeIf { it.request.digitalHuman == digitalHuman }
            defaultAudioMessage = failed?.message
                ?: "\u9ed8\u8ba4\u58f0\u97f3\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        }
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

}
