/*
 * Turns a hot-follow submit request into the digital human and audio to send, and defines the
 * state types passed around while that request is configured. resolveSubmitAssets rejects the
 * request when it carries an unavailability message. Otherwise it swaps a shown digital human for
 * the model resolveDigitalHuman returns, and passes the audio through untouched. Each resolution
 * type carries, as pending, the Requested state it answers.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi

class HotFollowConfigRp(
    private val aigcDao: AigcDao,
    private val aigcController: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
) : CommonVM() {

    /**
     * Suspends because resolveDigitalHuman is a suspend call, and throws IllegalArgumentException
     * rather than returning a failure value.
     */
    suspend fun resolveSubmitAssets(request: HotFollowSubmitRequest): SubmitAssets {
        // The public-runtime message is checked before the default-audio message, so when both are
        // set the caller sees the public-runtime one.
        request.publicRuntimeUnavailableMessage?.let { message ->
            throw IllegalArgumentException(message)
        }
        val publicSelection = request.publicSelection
        val displayedDigitalHuman = request.digitalHuman
        request.defaultAudioUnavailableMessage?.let { message ->
            throw IllegalArgumentException(message)
        }
        // With no digital human shown there is nothing to resolve, so the lookup is skipped and
        // only the request's audio, possibly null, is returned.
        if (displayedDigitalHuman == null) {
            return SubmitAssets(digitalHuman = null, audio = request.audio)
        }
        // A null result from resolveDigitalHuman falls back to the shown model, so a non-null
        // input never yields a null digital human here.
        val resolvedDigitalHuman = resolveDigitalHuman(displayedDigitalHuman, publicSelection)
            ?: displayedDigitalHuman
        return SubmitAssets(digitalHuman = resolvedDigitalHuman, audio = request.audio)
    }

    data class DigitalHumanState(
        val runtime: DigitalHumanResolvedModel? = null,
        val publicSelection: PublicSelection? = null,
    )

    data class Canvas(
        val width: Int,
        val height: Int,
    )

    data class BeanCostInput(
        val scenes: List<ScriptSceneUi>,
        val materialType: String,
        val imageModel: AigcModel?,
        val videoModel: AigcModel?,
        val resolution: String,
    )


    data class DefaultAudioRequest(
        val digitalHuman: DigitalHumanState,
        val overwriteExisting: Boolean,
        val persistSelection: Boolean,
    )

    /**
     * Idle exists only for default audio; FilmConfigRestoreState has no idle case and always
     * starts at Requested.
     */
    sealed interface DefaultAudioState {
        data object Idle : DefaultAudioState
        data class Requested(val request: DefaultAudioRequest) : DefaultAudioState
        data class Resolved(val request: DefaultAudioRequest) : DefaultAudioState
        data class Failed(val request: DefaultAudioRequest, val message: String) : DefaultAudioState
    }

    /**
     * Keeping the originating Requested in pending lets a result be checked against the request
     * that produced it.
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

    sealed interface FilmConfigRestoreState {
        data class Requested(val request: FilmConfigRestoreRequest) : FilmConfigRestoreState
        data class Resolved(val request: FilmConfigRestoreRequest) : FilmConfigRestoreState
        data class Failed(val request: FilmConfigRestoreRequest, val message: String) : FilmConfigRestoreState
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
     * digitalHuman is null exactly when the request had no digital human.
     */
    data class SubmitAssets(
        val digitalHuman: DigitalHumanResolvedModel?,
        val audio: AudioPojo?,
    )

}
