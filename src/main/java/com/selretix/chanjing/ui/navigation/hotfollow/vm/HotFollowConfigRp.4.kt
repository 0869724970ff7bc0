/*
 * Holds the hot-follow configuration screen's state and prepares a digital human for use before a
 * film is configured. Private mutable flows back read-only StateFlows. loadDigitalHumanAudioIds
 * fetches custom or public detail through CommonController, checks that the returned id matches,
 * saves the runtime through MediaDao and returns the stored model. loadModels fills the image and
 * video model lists in two separate IO coroutines. updateFilmConfig transforms the cached film
 * configuration, starting from a default when nothing is cached, and publishes the result to the
 * restore and write states.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.dh.customDetailToRuntimeParams
import com.selretix.chanjing.db.pojo.dh.publicDetailToRuntimeParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HotFollowConfigRp(
    private val aigcController: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    /**
     * Each private mutable flow is exposed only through a read-only StateFlow view.
     */
    private val mutableTaskId = MutableStateFlow("")
    val taskId: StateFlow<String> = mutableTaskId.asStateFlow()
    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle.asStateFlow()
    private val mutableSegmentMaterialType = MutableStateFlow("")
    val segmentMaterialType: StateFlow<String> = mutableSegmentMaterialType.asStateFlow()
    private val mutableScenes = MutableStateFlow(emptyList<String>())
    val scenes: StateFlow<List<String>> = mutableScenes.asStateFlow()
    /**
     * Stays null until the first updateFilmConfig call, which then treats null as a default
     * HotFollowFilmConfig().
     */
    private val cachedFilmConfig = MutableStateFlow<HotFollowFilmConfig?>(null)
    /**
     * Public and mutable, so other code can set Requested, which updateFilmConfig then turns into
     * Applied.
     */
    val filmConfigRestore = MutableStateFlow<FilmConfigRestoreState?>(null)
    /**
     * Holds the latest configuration as Requested, reset on every real change.
     */
    private val filmConfigWriteState = MutableStateFlow<FilmConfigWriteState?>(null)

    companion object {
        val VALID_SEGMENT_MATERIAL_TYPES = setOf("external_video", "ai_avatar", "brand_ip")

        val VALID_RESOLUTIONS = setOf("480P", "720P", "540P")
        // Subtitle colors are uppercase hex strings; the background and stroke sets below also
        // accept the literal "transparent".
        val WEB_SUBTITLE_COLORS = setOf(
            "#FFFFFF",
            "#000000",
            "#FF0000",
            "#FF7A00",
            "#FFD400",
            "#00AA00",
            "#1296DB",
            "#0047FF",
            "#7E22CE",
        )
        val WEB_SUBTITLE_BACKGROUND_COLORS = setOf(
            "transparent",
            "#000000",
            "#FFFFFF",
            "#FF0000",
            "#FFD400",
        )
        val WEB_SUBTITLE_STROKE_COLORS = setOf(
            "transparent",
            "#000000",
            "#3B82F6",
            "#EF4444",
            "#F59E0B",
            "#06B6D4",
            "#A855F7",
        )
    }

    private val videoModels =
        MutableStateFlow<List<AigcModel>>(emptyList<AigcModel>())

    private val imageModels =
        MutableStateFlow<List<AigcModel>>(emptyList<AigcModel>())

    val videoModelList: StateFlow<List<AigcModel>> = videoModels.asStateFlow()

    // Fetches the digital human's detail and stores its runtime when no audio id is resolved yet;
    // falls back to the given model on failure.
    suspend fun loadDigitalHumanAudioIds(
        digitalHuman: DigitalHumanResolvedModel?,
        publicSelection: PublicSelection?,
    ): DigitalHumanResolvedModel? {
        var resolvedDigitalHuman = digitalHuman
        // No network call when there is no digital human or an audio man id already resolves; the
        // input comes back as is.
        if (resolvedDigitalHuman == null || resolvedDigitalHuman.resolveAudioManId() != null) {
            return resolvedDigitalHuman
        }
        // A public selection also skips the fetch and returns the model unchanged.
        if (publicSelection != null) {
            return resolvedDigitalHuman
        }
        try {
            if (resolvedDigitalHuman.isCustom) {
                val detail = commonController.customDpDetailWithAuth(
                    CustomDpDetail.Request(digitalId = resolvedDigitalHuman.id)
                )
                // An unsuccessful response or missing data throws with the server message, which
                // the catch below shows as a toast.
                if (!detail.success || detail.data == null) {
                    throw IllegalArgumentException(detail.msg)
                }
                val params = detail.data.customDetailToRuntimeParams()
                // Stops a runtime that belongs to a different id from being saved under this
                // digital human.
                if (params.runtime.id != resolvedDigitalHuman.id) {
                    throw IllegalArgumentException("数字人详情身份不一致")
                }
                mediaDao.saveDHRuntime(params)
                // Re-reads the saved model; if the lookup finds nothing, the previous model is
                // kept.
                mediaDao.findDigitalHumanModel(params.runtime.id)?.let { resolvedDigitalHuman = it }
            } else {
                val detail = commonController.dpSpuCommonPersonDetailWithAuth(
                    PubDHDetailDto.Request(
                        dpSpuCommonPersonId = resolvedDigitalHuman.id,
                        kind = "sku",
                    )
                )
                if (!detail.success || detail.data == null) {
                    throw IllegalArgumentException(detail.msg)
                }
                val params = detail.data.publicDetailToRuntimeParams()
                if (params.person.id != resolvedDigitalHuman.id) {
                    throw IllegalArgumentException("数字人详情身份不一致")
                }
                // For public digital humans, the model returned by saveDHPublicRuntime is used
                // directly.
                resolvedDigitalHuman = mediaDao.saveDHPublicRuntime(params)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; any other error only
            // shows its message, if one exists. The method then returns whatever was resolved
            // before the failure.
            if (throwable is CancellationException) throw throwable
            throwable.message?.let { toast(it) }
        }
        return resolvedDigitalHuman
    }

    fun loadModels() {
        // Both launches run at the same time on the IO dispatcher. Each passes a model type, a
        // preference key, a setter and a getter for its own list.
        viewModelScope.launch(Dispatchers.IO) {
            loadModelTask(
                this@HotFollowConfigRp,
                "image",
                "aigcModel_hot_follow_image_default",
                { models: List<AigcModel> -> imageModels.value = models },
                { imageModels.value }
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadModelTask(
                this@HotFollowConfigRp,
                "video",
                "aigcModel_hot_follow_video_default",
                { models: List<AigcModel> -> videoModels.value = models },
                { videoModels.value }
            )
        }
    }

    fun updateFilmConfig(transform: (HotFollowFilmConfig) -> HotFollowFilmConfig) {
        // Example: with nothing cached, transform is applied to HotFollowFilmConfig() after
        // withResolvedAudioMode.
        val current = cachedFilmConfig.value ?: HotFollowFilmConfig()
        // The result passes through withResolvedAudioMode again, so the cached value is always
        // that call's output.
        val updated = transform(current.withResolvedAudioMode()).withResolvedAudioMode()
        cachedFilmConfig.value = updated
        // Only a pending Requested restore becomes Applied(updated); an existing Applied or null
        // state is left as is.
        if (filmConfigRestore.value is FilmConfigRestoreState.Requested) {
            filmConfigRestore.value = FilmConfigRestoreState.Applied(updated)
        }
        val requested = FilmConfigWriteState.Requested(updated)
        // The write state is reassigned only when the new Requested is not equal to the current
        // value.
        if (filmConfigWriteState.value != requested) {
            filmConfigWriteState.value = requested
        }
    }

}
