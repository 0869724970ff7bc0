/*
 * Holds the hot-follow configuration as state flows (scenes, resolution, segment material type,
 * digital-human state, a pending public runtime request and BGM mode), and runs network lookups
 * for B-roll pricing and for the narration audio. Pricing keeps only the non a-roll scenes, prices
 * them through requestBrollPrice once or twice, and combines the results. Both audio lookups go
 * through CommonController, and any failure message is shown as a toast. updatePublicSelection
 * reads mutableDigitalHumanState but only writes the public runtime request flow.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HotFollowConfigRp(
    private val aigcDao: AigcDao,
    private val commonController: CommonController,
    private val mediaDao: MediaDao,
    private val userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    val mutableScenes = MutableStateFlow<List<ScriptSceneUi>>(emptyList())

    private val _resolution = MutableStateFlow(HotFollowSubmitRequestBuilder.DEFAULT_RESOLUTION)
    val resolution: StateFlow<String> = _resolution.asStateFlow()

    private val _segmentMaterialType = MutableStateFlow("video")
    val segmentMaterialType: StateFlow<String> = _segmentMaterialType.asStateFlow()

    val mutableDigitalHumanState = MutableStateFlow(DigitalHumanState())

    private val _publicRuntimeRequest = MutableStateFlow<HotFollowPublicRuntimeRequest?>(null)
    val publicRuntimeRequest: StateFlow<HotFollowPublicRuntimeRequest?> = _publicRuntimeRequest.asStateFlow()

    val mutableBgmMode = MutableStateFlow(HotFollowSubmitRequestBuilder.DEFAULT_BGM_MODE)

    suspend fun requestBrollTotalPrice(
        beanCostInput: BeanCostInput
    ): ToolsWorkPrice {
        // Only scenes whose type is not "a-roll" (ignoring case) are priced; when none remain,
        // both the price and the original price are zero.
        val list = beanCostInput.scenes.filter { !it.type.equals("a-roll", ignoreCase = true) }
        if (list.isEmpty()) {
            return ToolsWorkPrice(0, 0)
        } else {
            // In "intelligent" mode each scene uses its own segmentMaterialType, and a null or
            // blank value falls back to "intelligent", so that scene counts as video. Example:
            // five scenes, two "image" and one blank, give imageCount 2 and videoCount 3.
            if (beanCostInput.materialType == "intelligent") {
                val imageCount = list.count {
                    val type = it.segmentMaterialType?.takeIf { item -> item.isNotBlank() } ?: beanCostInput.materialType
                    type == "image"
                }

                val videoCount = list.size - imageCount

                // A null price from either request counts as zero, so a failed side does not block
                // the total.
                val imgPrice = requestBrollPrice(beanCostInput.imageModel, imageCount, beanCostInput.resolution)
                    ?: ToolsWorkPrice(0, 0)
                val videoPrice = requestBrollPrice(beanCostInput.videoModel, videoCount, beanCostInput.resolution)
                    ?: ToolsWorkPrice(0, 0)

                val totalPrice = imgPrice.price + videoPrice.price

                // If only one side has a positive original price, the other side adds its current
                // price. Example: image origin 100 plus video price 40 with no video origin gives
                // 140.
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
                // Outside "intelligent" mode one model prices every listed scene: imageModel for
                // "image", otherwise videoModel, or imageModel when videoModel is null.
                val model = if (beanCostInput.materialType == "image") {
                    beanCostInput.imageModel
                } else {
                    beanCostInput.videoModel ?: beanCostInput.imageModel
                }
                return requestBrollPrice(model, list.size, beanCostInput.resolution) ?: ToolsWorkPrice(0, 0)
            }
        }
    }

    suspend fun requestDefaultAudio(autoFollowAvatarId: String): AudioPojo? {
        val result = runCatching {
            val response = commonController.audiomanDetail(autoFollowAvatarId)
            // An unsuccessful response or null data throws here, so recoverCatching runs the list
            // search instead.
            if (!response.success || response.data == null) throw IllegalArgumentException(response.msg)
            response.data?.toAudioPojo()
        }.recoverCatching {
            // Fall back to searching the audioman list for the same id
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    ids = listOf(autoFollowAvatarId),
                    pageNum = 1,
                    pageSize = 1
                )
            )
            if (!response.success || response.data == null) throw IllegalArgumentException(response.msg)
            // Only an entry whose id equals the requested id is accepted; no match throws, and
            // that message becomes the toast.
            response.data?.list?.firstOrNull { it.id == autoFollowAvatarId }?.toAudioPojo()
                ?: throw IllegalArgumentException("\u672a\u627e\u5230\u9ed8\u8ba4\u58f0\u97f3")
        }
        // The toast shows the message from the last failed attempt. If both attempts fail, a
        // placeholder with the requested id and an empty name is returned instead of null.
        result.exceptionOrNull()?.message?.let { toast(it) }
        return result.getOrElse { AudioPojo(audioId = autoFollowAvatarId, audioName = "") }
    }

    fun updatePublicSelection(publicSelection: PublicSelection) {
        // A null or blank skuId, or a selection equal to the current one, leaves the request
        // unchanged, so no redundant request is emitted.
        if (
            publicSelection.skuId.isNullOrBlank() ||
            mutableDigitalHumanState.value.publicSelection == publicSelection
        ) {
            return
        }
        _publicRuntimeRequest.value = HotFollowPublicRuntimeRequest.Exact(publicSelection)
    }

    suspend fun requestSmartAudio(resolvedModel: DigitalHumanResolvedModel): AudioPojo? {
        val result = runCatching {
            // Asks for a single entry. The gender filter is sent only when the resolved gender is
            // exactly "male" or "female"; otherwise the list is empty.
            val response = commonController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    genders = resolvedModel.gender
                        .takeIf { it == "male" || it == "female" }
                        ?.let { listOf(it) }
                        ?: emptyList(),
                    pageNum = 1,
                    pageSize = 1,
                    type = 4
                )
            )
            if (!response.success || response.data == null) throw IllegalArgumentException(response.msg)
            val audio = response.data?.list?.firstOrNull()?.toAudioPojo()
                ?: throw IllegalArgumentException("\u672a\u627e\u5230\u9ed8\u8ba4\u58f0\u97f3")
            audio
        }
        // Unlike requestDefaultAudio, a failure here returns null after the toast.
        result.exceptionOrNull()?.message?.let { toast(it) }
        return result.getOrNull()
    }
}
