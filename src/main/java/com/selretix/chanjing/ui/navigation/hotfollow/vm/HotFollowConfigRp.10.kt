/*
 * Holds the state of a hot-follow film configuration screen as a view model built on CommonVM. It
 * keeps four state flows: the submit state and the film-config write state both start idle, the
 * restore state starts as a request with no config, and the screen state starts with a preview
 * digital human and preview music already selected. Nested sealed types model each flow's
 * lifecycle. The resolution types carry the state they came from, which ties each outcome to its
 * request.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.SavedStateHandle
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built by constructor injection, and it passes savedStateHandle on to CommonVM.
 */
class HotFollowConfigRp @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val commonController: CommonController,
    private val aigcController: AigcController,
    private val aigcDao: AigcDao,
    private val userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM(savedStateHandle) {
    private val _submitState = MutableStateFlow<HotFollowSubmitState>(HotFollowSubmitState.Idle)
    private val _filmConfigWriteState = MutableStateFlow<FilmConfigWriteState>(FilmConfigWriteState.Idle)
    /**
     * FilmConfigRestoreState has no idle member, so the flow starts as Requested with a null
     * config.
     */
    private val _filmConfigRestoreState = MutableStateFlow<FilmConfigRestoreState>(FilmConfigRestoreState.Requested(null))
    /**
     * The screen state starts with preview selections instead of an empty digital human and music.
     */
    private val state = MutableStateFlow(
        HotFollowConfigState(
            digitalHumanState = DigitalHumanState(
                selectedDigitalHuman = hotFollowPublicPreviewDigitalHuman
            ),
            selectedMusic = hotFollowPublicPreviewMusic()
        )
    )
    /**
     * The counter starts at zero, and AtomicLong makes each read and increment atomic.
     */
    private val digitalHumanRequestGeneration = AtomicLong(0L)
    /**
     * Being a set, each material name is kept once however often it is added.
     */
    private val completedDownloadMaterialNames = mutableSetOf<String>()
    private var data: SavedStateHandle = savedStateHandle
    private var mineMaterialVM: MineMaterialVM? = null
    private var mToken: String = ""

    /**
     * A write moves from Idle to Requested, then to Written or Failed, and every state after Idle
     * keeps the config it concerns.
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
     * Each resolution carries the exact Requested state it settles, and Failed adds a message.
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
     * Only Applied requires a config; Requested and Failed allow null, as in the flow's initial
     * Requested(null).
     */
    sealed interface FilmConfigRestoreState {
        data class Requested(val config: HotFollowFilmConfig?) : FilmConfigRestoreState
        data class Applied(val config: HotFollowFilmConfig) : FilmConfigRestoreState
        data class Failed(
            val config: HotFollowFilmConfig?,
            val message: String
        ) : FilmConfigRestoreState
    }

    /**
     * Bundles a restored config with the selections derived from it, including audio, music,
     * volume and the two modes.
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

    /**
     * Either asset may be null.
     */
    data class SubmitAssets(
        val digitalHuman: DigitalHumanResolvedModel?,
        val audio: AudioPojo?
    )

    /**
     * Prepared can only come from a Preparing state and Succeeded only from a Submitting state.
     * Failed accepts any source, and its code defaults to null.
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

}
