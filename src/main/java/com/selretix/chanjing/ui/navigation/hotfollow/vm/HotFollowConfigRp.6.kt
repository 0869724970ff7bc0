/*
 * Holds the hot-follow configuration state and runs the network work behind it: recovering from a
 * failed submit with code 20002, fetching one audio item for caching, and pricing B-roll images.
 * Every state flow is passed in through the constructor, so changes here are seen by whoever built
 * the instance. recoverInsufficientCost bumps the shared cost version, checks the failure and
 * user, and prices the request on the IO dispatcher. It opens the cost gate or shows a toast only
 * if the submit state and user have not changed meanwhile.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class HotFollowConfigRp internal constructor(

    private val aigcDao: AigcDao,
    private val aigcController: AigcController,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore,
    private val mutableCanGenerate: MutableStateFlow<Boolean>,
    private val mutableVideoRatio: MutableStateFlow<String>,
    val videoRatio: StateFlow<String>,
    private val mutableAudioSource: MutableStateFlow<HotFollowReferenceAudioSource>,
    val audioSource: StateFlow<HotFollowReferenceAudioSource>,
    private val mutableVoiceText: MutableStateFlow<String>,
    val voiceText: StateFlow<String>,
    private val mutableResolution: MutableStateFlow<String>,
    private val mutableSubmitState: MutableStateFlow<HotFollowSubmitState>,
    private val mutableCostVersion: MutableStateFlow<Long>,
    private val costGate: CreationCostGate,
) : CommonVM() {

    companion object {
        val VALID_SEGMENT_MATERIAL_TYPES: Set<String> = emptySet()

        /**
         * "2K" has no P suffix to strip, so requestBrollPrice cannot parse it as a clarity number
         * and falls back.
         */
        val VALID_RESOLUTIONS: Set<String> = setOf("480P", "720P", "1080P", "2K")

        /**
         * Set.contains compares strings exactly, so a lowercase hex value would not match these
         * entries.
         */
        val WEB_SUBTITLE_COLORS: Set<String> = setOf(
            "#FFFFFF", "#FCD83B", "#79F201", "#3AB8FF", "#FB71D6", "#151515"
        )
        val WEB_SUBTITLE_BACKGROUND_COLORS: Set<String> = setOf(
            "#000000", "#3B3B3B", "#FCD83B", "#79F201", "#3AB8FF", "#FB71D6", "#FFFFFF"
        )
        val WEB_SUBTITLE_STROKE_COLORS: Set<String> = setOf(
            "#000000", "#7E7E7E", "#FCD83B", "#79F201", "#3AB8FF", "#FB71D6", "#FFFFFF"
        )
    }

    /**
     * Bumps the cost version before any early return, so every call changes it even when nothing
     * is recovered.
     */
    suspend fun recoverInsufficientCost(failed: HotFollowSubmitState.Failed) {
        incrementRequestCounter()

        // Only a failure whose source is a Submitting state carrying a request goes on; anything
        // else returns silently.
        val submitting = failed.source as? HotFollowSubmitState.Submitting ?: return
        val request = submitting.request ?: return
        if (failed.code != 20002 || !isCurrentUser(request)) return

        try {
            val insufficientPrice = withContext(Dispatchers.IO) {
                recoverInsufficientCostPrice(request)
            }
            // Only react if the failure is still the current state for the same user
            if (mutableSubmitState.value == failed && isCurrentUser(request)) {
                costGate.startInsufficient(
                    insufficientPrice.workPrice.price,
                    request.userId,
                    request.token,
                    true,
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of falling into the toast
            // branch below.
            throw error
        } catch (expected: Exception) {
            // This is the same guard as on success, so a failure that is no longer current shows
            // no toast; a default message covers exceptions without one.
            if (mutableSubmitState.value == failed && isCurrentUser(request)) {
                toast(expected.message ?: "计价失败，请重试")
            }
        }
    }

    fun incrementRequestCounter() {
        mutableCostVersion.update { it + 1 }
    }

    /**
     * Any thrown error, an unsuccessful response or no matching id all give null.
     */
    suspend fun requestAudioForCache(audioId: String): AudioPojo? =
        runCatching {
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    ids = listOf(audioId),
                    page = 1,
                    size = 1,
                ),
            )
            // The returned list is still filtered by id, so an item with another id is never
            // returned.
            response.takeIf { it.success }
                ?.data
                ?.list
                ?.firstOrNull { it.id == audioId }
                ?.toAudioPojo()
        }.getOrNull()

    /**
     * A count of zero or less returns a zero price without a network call. A missing model, a
     * non-numeric model id or a failed response throw through error with a message.
     */
    suspend fun requestBrollPrice(
        aiImageModel: AigcModel?,
        brollCount: Int,
        resolution: String,
    ): ToolsWorkPrice? {
        if (brollCount <= 0) return ToolsWorkPrice(0, 0)
        if (aiImageModel == null) error("请选择模型")
        val modelId = aiImageModel.id?.toLongOrNull() ?: error("请选择模型")
        // Example: "1080P" gives clarity 1080. "2K" cannot be parsed, so the selected resolution
        // is tried next, and if that also fails the value is 720. video_duration is always sent as
        // 10.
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
        // The server's msg is added to the error text so the caller can show why pricing failed.
        return response.takeIf { it.success }
            ?.data
            ?.toWorkPrice()
            ?: error("价格评估失败:${response.msg}")
    }
}
