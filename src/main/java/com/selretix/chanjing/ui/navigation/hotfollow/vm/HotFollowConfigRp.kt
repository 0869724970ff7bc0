/*
 * Holds the settings for a hot-follow creation and turns them into a running bean cost estimate.
 * Editable choices live in private MutableStateFlows. Defaults from UserPreferenceDataStore and
 * the balance and quota from CommonController are shared as StateFlows in vmScope. Script id and
 * scenes become a HotFollowCreationState, which a fourteen-flow combine joins with the other
 * choices to build a HotFollowBeanCostInput. Each input then passes through CreationCostGate under
 * its key before HotFollowCostEngine.estimate runs, and beanCost holds the result.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HOT_FOLLOW_SUBTITLE_STYLE_PRESETS
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

/**
 * Extends CommonVM, whose vmScope hosts every stateIn below, so all shared flows here live only as
 * long as that scope.
 */
class HotFollowConfigRp(
    private val hotFollowController: HotFollowController,
    private val aigcDao: AigcDao,
    private val aigcController: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    companion object {
        /**
         * Allowed segment material types; the starting value of mutableSegmentMaterialType,
         * "intelligent", is one of them.
         */
        val VALID_SEGMENT_MATERIAL_TYPES: Set<String> = setOf("intelligent", "video", "image")

        /**
         * Allowed output resolutions; the starting resolution, "1080P", is in this set.
         */
        val VALID_RESOLUTIONS: Set<String> = setOf("720P", "1080P")

        /**
         * Collected from the subtitle style presets; toSet keeps one entry when several presets
         * share a color, and the two sets below are built the same way.
         */
        val WEB_SUBTITLE_COLORS: Set<String> = HOT_FOLLOW_SUBTITLE_STYLE_PRESETS
            .map { it.color }
            .toSet()

        val WEB_SUBTITLE_BACKGROUND_COLORS: Set<String> = HOT_FOLLOW_SUBTITLE_STYLE_PRESETS
            .map { it.backgroundColor }
            .toSet()

        val WEB_SUBTITLE_STROKE_COLORS: Set<String> = HOT_FOLLOW_SUBTITLE_STYLE_PRESETS
            .map { it.strokeColor }
            .toSet()
    }

    /**
     * Holds the current script id; a blank value stands for no script being chosen.
     */
    private val mutableScriptId = MutableStateFlow("")
    private val scriptId = mutableScriptId.asStateFlow()
    private val cacheStatus = MutableStateFlow("")
    /**
     * flatMapLatest drops the previous media query whenever the script id changes, and a blank id
     * gives "" without touching mediaDao. WhileSubscribed(5000 ms) keeps the query alive for five
     * seconds after the last collector leaves.
     */
    private val title = mutableScriptId
        .flatMapLatest { scriptId ->
            if (scriptId.isBlank()) {
                flowOf("")
            } else {
                mediaDao.observeAigcMedia(scriptId)
            }
        }
        .stateIn(
            vmScope,
            SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            ""
        )
    private val mutableScenes = MutableStateFlow<List<String>>(emptyList())

    /**
     * A stored empty string is replaced by the preference's default, and the same default is the
     * value before the first read.
     */
    private val colorFlow = userPreferenceDataStore.getSetting(UserPreference.PrimaryColor)
        .map { it.ifEmpty { UserPreference.PrimaryColor.default } }
        .stateIn(vmScope, SharingStarted.WhileSubscribed(), UserPreference.PrimaryColor.default)
    private val mutableSubtitleEnabled = MutableStateFlow(true)
    private val subtitleEnabled = mutableSubtitleEnabled.asStateFlow()

    /**
     * The subtitle configuration is kept in serialized String form, starting from a default
     * HotFollowSubtitleConfig.
     */
    private val mutableSubtitleConfig = MutableStateFlow(HotFollowSubtitleConfig().serialize())
    private val subtitleConfig = mutableSubtitleConfig.asStateFlow()

    private val mutableResolution = MutableStateFlow("1080P")

    private val resolution = mutableResolution.asStateFlow()

    private val mutableSegmentMaterialType = MutableStateFlow("intelligent")

    private val segmentMaterialType = mutableSegmentMaterialType.asStateFlow()

    private val mutableDigitalHumanState = MutableStateFlow("")

    /**
     * Same empty-to-default fallback as colorFlow, for the digital human audio preference.
     */
    private val defaultAudioFlow = userPreferenceDataStore.getSetting(UserPreference.DigitalHumanAudio)
        .map { it.ifEmpty { UserPreference.DigitalHumanAudio.default } }
        .stateIn(vmScope, SharingStarted.WhileSubscribed(), UserPreference.DigitalHumanAudio.default)
    /**
     * Has no empty-string fallback; the stored value goes straight through asHotFollowList. The
     * initial value converts the preference default the same way, so consumers see a list before
     * the first read.
     */
    private val bgmOptions = userPreferenceDataStore.getSetting(UserPreference.BackgroundMusicList)
        .map { it.asHotFollowList() }
        .stateIn(
            vmScope,
            SharingStarted.WhileSubscribed(),
            UserPreference.BackgroundMusicList.default.asHotFollowList()
        )
    private val mutablePublicRuntimeRequest = MutableStateFlow("")
    private val publicRuntimeRequest = mutablePublicRuntimeRequest.asStateFlow()

    private val mutableSelectedAudio = MutableStateFlow("")

    private val selectedAudio = mutableSelectedAudio.asStateFlow()

    private val mutableSelectedMusic = MutableStateFlow("")

    private val selectedMusic = mutableSelectedMusic.asStateFlow()

    /**
     * Set once from the preference default and never read from the data store, unlike musicVolume
     * below.
     */
    private val bgmVolume = MutableStateFlow(
        UserPreference.BackgroundMusicVolume.deserialize(UserPreference.BackgroundMusicVolume.default).toInt()
    )

    /**
     * First swaps an empty value for the default, then deserializes and truncates with toInt. The
     * initial value applies the same conversion to the default, so it matches what the fallback
     * path would emit.
     */
    private val musicVolume = userPreferenceDataStore.getSetting(UserPreference.MusicVolume)
        .map { it.ifEmpty { UserPreference.MusicVolume.default } }
        .map { UserPreference.MusicVolume.deserialize(it).toInt() }
        .stateIn(
            vmScope,
            SharingStarted.WhileSubscribed(),
        UserPreference.MusicVolume.deserialize(UserPreference.MusicVolume.default).toInt()
    )
    private val mutableBgmMode = MutableStateFlow("")
    private val bgmMode = mutableBgmMode.asStateFlow()
    private val mutableSelectedImageModel = MutableStateFlow("")
    private val selectedImageModel = mutableSelectedImageModel.asStateFlow()

    private val downloadState = MutableStateFlow("")
    private val downloadFlow = downloadState.asStateFlow()

    private val audioMode = MutableStateFlow("")

    private val cachedFilmConfig = MutableStateFlow("")

    private val defaultAudioState = MutableStateFlow("")
    private val filmConfigRestore = MutableStateFlow("")
    private val filmConfigWriteState = MutableStateFlow("")

    private val defaultImageModel = userPreferenceDataStore.getSetting(UserPreference.DigitalHumanImageModel)
        .map { it.ifEmpty { UserPreference.DigitalHumanImageModel.default } }
        .stateIn(vmScope, SharingStarted.WhileSubscribed(), UserPreference.DigitalHumanImageModel.default)
    private val defaultImageModelFlow: StateFlow<String> = defaultImageModel

    /**
     * Balance and quota both start as "" until CommonController emits, and the cost input parses
     * them from these strings.
     */
    private val balanceFlow = commonController.currentBalance()
        .stateIn(vmScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), "")

    private val quotaFlow = commonController.getQuota()
        .stateIn(vmScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), "")

    private val mutableSubmitState = MutableStateFlow("")
    private val mutableCostVersion = MutableStateFlow(0)
    /**
     * Gate built with a 5000 ms value; beanCost routes every estimate through it.
     */
    private val costGate = CreationCostGate(5.seconds.inWholeMilliseconds)

    private val submitState = mutableSubmitState.asStateFlow()
    /**
     * Balance, quota and submit state are combined but their values are ignored. They only make
     * the creation state be rebuilt when they emit, which also pushes a new value into
     * beanCostInput.
     */
    private val creationStateFlow = combine(
        mutableScriptId,
        mutableScenes,
        balanceFlow,
        quotaFlow,
        submitState,
    ) { id, scenes, _, _, _ ->
        HotFollowCreationState(
            scriptId = id,
            scenes = scenes,
        )
    }.stateIn(
        vmScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        HotFollowCreationState(),
    )

    // Values arrive in the order of the flows passed to combine.
    @Suppress("UNCHECKED_CAST")
    private val beanCostInput = combine(
        creationStateFlow,
        subtitleEnabled,
        selectedAudio,
        selectedMusic,
        mutableDigitalHumanState,
        mutableResolution,
        mutableSegmentMaterialType,
        mutableBgmMode,
        balanceFlow,
        quotaFlow,
        defaultAudioFlow,
        bgmOptions,
        selectedImageModel,
        defaultImageModel,
    ) { values ->
        HotFollowBeanCostInput(
            availableBeans = (values[8] as String).toBigDecimalCostOrZero(),
            availableQuota = (values[9] as String).asHotFollowQuotaAmount(),
            scene = (values[0] as HotFollowCreationState).scenes.firstOrNull().orEmpty(),
            scriptId = (values[0] as HotFollowCreationState).scriptId,
            subtitleEnabled = values[1] as Boolean,
            defaultAudio = (values[10] as String).asHotFollowVoiceAsset(preferDefault = true),
            selectedAudio = (values[2] as String).asHotFollowVoiceAsset(preferDefault = false),
            defaultMusic = (values[11] as List<String>).firstOrNull().orEmpty().asHotFollowMusicAsset(preferDefault = true),
            selectedMusic = (values[3] as String).asHotFollowMusicAsset(preferDefault = false),
            digitalHumanState = (values[4] as String).asDigitalHumanState(),
            resolution = (values[5] as String).asHotFollowResolution(),
            segmentMaterialType = (values[6] as String).asHotFollowSegmentMaterialType(),
                        bgmModeEnabled = (values[7] as String).isHotFollowBgmModeEnabled(),
            selectedImageModel = values[12] as String,
            defaultImageModel = values[13] as String,
        )
    }
    /**
     * beanCostInput reads its values by position: 0 creation state, 1 subtitle switch, 2 and 3
     * chosen audio and music, 8 balance, 9 quota, 10 default audio, 11 BGM options, 12 and 13
     * chosen and default image model. Reordering the flows in that combine breaks the casts. The
     * default music is the first BGM option, or "" when the list is empty.
     */
    private val beanCost = beanCostInput.map { input ->
        costGate.cost(input.toKey()) {
            // The estimate runs inside the gate's block under input.toKey(), so CreationCostGate
            // decides when HotFollowCostEngine.estimate is actually invoked. The initial value
            // below is computed at construction from an input that holds only an unknown quota
            // amount.
            HotFollowCostEngine.estimate(input)
        }
    }.stateIn(
        vmScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        HotFollowCostEngine.estimate(HotFollowBeanCostInput(HotFollowQuotaAmountUnknown)),
    )
}
