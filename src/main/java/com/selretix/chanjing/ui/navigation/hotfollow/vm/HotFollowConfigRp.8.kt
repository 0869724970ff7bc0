/*
 * Holds the editable settings of a hot-follow film as state flows and rebuilds them from a cached
 * HotFollowFilmConfig. resolveCachedFilmConfig looks up the saved digital human, audio and music
 * through MediaDao and returns them as a RestoredFilmConfig. resolveDefaultAudio picks a voice for
 * a requested digital human, and requestTextDuration asks CommonController how long a script takes
 * to speak. resetState puts most flows back to their defaults and, when a cached config exists,
 * queues it for restoring through filmConfigRestore.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.TextDurationDetect
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The defaults written by the field initialisers are written again by resetState, so a changed
 * default has to be changed in both places.
 */
class HotFollowConfigRp(
    val commonController: CommonController,
    val mediaDao: MediaDao,
    val userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {


    /**
     * Unlike the other settings, this flow is public and mutable, so callers can write it
     * directly.
     */
    val mutableSubtitleEnabled = MutableStateFlow(true)
    private val mutableSubtitleConfig = MutableStateFlow(HotFollowSubtitleConfig())
    val subtitleConfig: StateFlow<HotFollowSubtitleConfig> = mutableSubtitleConfig.asStateFlow()
    private val mutableResolution = MutableStateFlow("720P")
    private val mutableSegmentMaterialType = MutableStateFlow("intelligent")
    private val mutableDigitalHumanState = MutableStateFlow(DigitalHumanState())
    private val mutablePublicRuntimeRequest =
        MutableStateFlow<HotFollowPublicRuntimeRequest?>(null)
    val publicRuntimeRequest = mutablePublicRuntimeRequest.asStateFlow()
    private val mutableSelectedAudio = MutableStateFlow<AudioPojo?>(null)
    val selectedAudio = mutableSelectedAudio.asStateFlow()
    private val mutableSelectedMusic = MutableStateFlow<MusicPojo?>(null)
    /**
     * Values restored from a config are clamped to 0..100, and Ai mode always uses 70.
     */
    private val bgmVolume = MutableStateFlow(70)
    private val mutableBgmMode = MutableStateFlow(BgmMode.Ai)

    private val mutableSelectedImageModel = MutableStateFlow<String?>(null)

    /**
     * resetState sets this to the id of the first default video model, or to null when that list
     * is empty.
     */
    private val downloadState = MutableStateFlow<String?>(null)

    private val audioMode = MutableStateFlow(HotFollowAudioMode.FollowDigitalHuman)
    /**
     * When this is non-null, every resetState call places it into filmConfigRestore as a new
     * Requested state.
     */
    private val cachedFilmConfig = MutableStateFlow<HotFollowFilmConfig?>(null)
    private val defaultAudioState = MutableStateFlow<DefaultAudioState>(DefaultAudioState.Idle)
    private val filmConfigRestore = MutableStateFlow<FilmConfigRestoreState>(FilmConfigRestoreState.Idle)

    /**
     * With WhileSubscribed(5_000), upstream runs only while collected plus five seconds after.
     * Before the first collection, value is the empty initial list.
     */
    val defaultImageModel = AigcConfigRegistry.getState(AigcModelType.IMAGE).map { it.models }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val defaultVideoModel = AigcConfigRegistry.getState(AigcModelType.VIDEO).map { it.models }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())


    /**
     * Each segment is trimmed and the segments are joined with no separator, so [" a ", "b "]
     * becomes "ab". A blank result throws before any request is made.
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
        // Rejecting zero or negative durations means the method never returns less than 1.
        if (data.duration <= 0.0) {
            throw IllegalArgumentException("时长评估失败")
        }
        // Rounds up, so a duration of 3.2 returns 4.
        return ceil(data.duration).toInt()
    }

    suspend fun resolveCachedFilmConfig(
        config: HotFollowFilmConfig,
    ): RestoredFilmConfig {
        // A public selection exists only when the sku id is non-blank, and a blank spu id becomes
        // null.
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

        // A local audio is preferred over the network lookup. Speed and pitch that are not
        // positive become 1.0, and volume is clamped, so 150 becomes 100.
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
            // Music is restored only in "user" mode.
            null
        } else {
            // If the id is not stored locally, a MusicPojo is built from the saved id and url, but
            // only when both are non-blank.
            config.musicId
                ?.takeIf(String::isNotBlank)
                ?.let { musicId -> mediaDao.findMusicById(musicId) }
                ?: config.musicId
                    ?.takeIf { musicId -> musicId.isNotBlank() && config.musicUrl.isNotBlank() }
                    ?.let { musicId ->
                        MusicPojo(musicId, "", url = config.musicUrl)
                    }
        }
        // A "user" mode with no music found falls back to Ai, and so does any unknown mode string.
        val bgmMode = when {
            config.bgmMode == "user" && selectedMusic != null -> BgmMode.User
            config.bgmMode == "none" -> BgmMode.None
            else -> BgmMode.Ai
        }
        // A cached model is kept only when there is no public selection, so runtime and
        // publicSelection are never both set here.
        val digitalHuman = DigitalHumanState(
            runtime = cachedModel,
            publicSelection = publicSelection.takeUnless { cachedModel != null },
        )
        // An Exact runtime request is issued only for a public selection that has no local model
        // behind it.
        val publicRuntimeRequest = when {
            publicSelection == null -> null
            cachedModel != null -> null
            else -> HotFollowPublicRuntimeRequest.Exact(selection = publicSelection)
        }
        val audioMode = resolveAudioMode(config = config)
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
            bgmVolume = bgmVolume,
            bgmMode = bgmMode,
        )
    }

    /**
     * Throws when no runtime model is present. If resolveDigitalHuman returns null, the original
     * model is used. Without an audio man id, the fallback lookup is tried instead, and the last
     * Resolved argument is true in that case.
     */
    suspend fun resolveDefaultAudio(
        requestedAudio: DefaultAudioState.Requested,
    ): DefaultAudioResolution {
        val model = requestedAudio.request.digitalHuman.runtime
            ?: throw IllegalArgumentException("未选择数字人")
        val resolvedModel = resolveDigitalHuman(
            model,
            requestedAudio.request.digitalHuman.publicSelection,
        ) ?: model

        val audioManId = resolveAudioManId(resolvedModel)
        val audio = if (audioManId != null) {
            requestDefaultAudio(audioManId)
        } else {
            requestAudioFallback(resolvedModel)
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
     * Clears the configuration state in place.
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
        // Reads the current model lists, so a reset before defaultImageModel or defaultVideoModel
        // has been collected leaves both ids null.
        mutableSelectedImageModel.value = defaultImageModel.value.firstOrNull()?.id
        downloadState.value = defaultVideoModel.value.firstOrNull()?.id
        audioMode.value = HotFollowAudioMode.FollowDigitalHuman
        defaultAudioState.value = DefaultAudioState.Idle
        // cachedFilmConfig itself is kept, so the same config is requested for restoring again on
        // every reset.
        cachedFilmConfig.value?.let { config ->
            filmConfigRestore.value = FilmConfigRestoreState.Requested(config)
        }
    }
}
