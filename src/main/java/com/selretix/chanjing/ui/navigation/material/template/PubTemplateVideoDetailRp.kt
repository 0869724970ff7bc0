/*
 * Loads one public template's detail when the view model is created and exposes it through a state
 * flow, while one-off UI messages go through a buffered channel read as a flow. The load runs on
 * the IO dispatcher and accepts the response only if it succeeded and its id matches the requested
 * one; any other failure is logged and the state stays empty. validateDetail accepts or rejects a
 * detail based on the person types its scene objects use. shareToWechat reports a click event,
 * asks the WeChat manager to share a mini program, turns a failure result into a message, and
 * clears the sharing flag when it finishes.
 */
package com.selretix.chanjing.ui.navigation.material.template

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import com.selretix.chanjing.entity.editor.CUSTOM_DIGITAL_HUMAN_PERSON_TYPES
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.manager.wx.TemplateMiniProgramShareFailure
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.repo.editor.ProjectRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class PubTemplateVideoDetailRp(
    private val repository: ProjectRepository,
    val args: PubTemplateVideoDetail,
) : CommonVM() {

    /**
     * The handler comes from the Koin container and is added to the load's launch context.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    internal val mutableState = MutableStateFlow(PubTemplateVideoDetailState())
    val state: StateFlow<PubTemplateVideoDetailState> = mutableState.asStateFlow()

    /**
     * Sends wait only when the buffer is full, and receiveAsFlow hands each event to a single
     * collector.
     */
    private val eventChannel = Channel<PubTemplateVideoDetailEvent>(Channel.BUFFERED)
    val events: Flow<PubTemplateVideoDetailEvent> = eventChannel.receiveAsFlow()

    init {
        loadDetail()
    }

    private fun loadDetail() {
        // With a blank id no request is made, so the state keeps its default null detail.
        if (args.id.isBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val request = TemplateDetailV2Request(args.id)
                // first() uses only the repository flow's first emission.
                val response = repository.getTemplateDetail(request).first()
                val detail = response.data
                check(response.isSuccess && detail != null) { "Template detail unavailable" }
                check(!detail.id.isBlank() && detail.id == args.id) { "Template detail ID mismatch" }
                // Replacing the whole state also resets sharing to its default of false.
                mutableState.value = PubTemplateVideoDetailState(detail = detail)
            } catch (e: CancellationException) {
                // Rethrowing cancellation stops the Throwable catch below from swallowing it.
                throw e
            } catch (t: Throwable) {
                Timber.e(t, "Public template detail load failed")
            }
        }
    }

    /**
     * Returns the detail only if it belongs to the requested template and none of its
     * scene objects uses a photo or matting person type; otherwise returns null.
     */
    fun validateDetail(detail: TemplateDetailV2Response?): TemplateDetailV2Response? {
        // A null detail, a blank id on either side, or mismatched ids are all rejected before any
        // scene is checked.
        if (detail == null || args.id.isBlank() || detail.id.isBlank() || detail.id != args.id) {
            return null
        }
        // For example, a null scene, a present sceneV2 and two sceneV3 entries give three scenes
        // to check.
        val scenes = listOfNotNull(detail.scene, detail.sceneV2) + detail.sceneV3.orEmpty()
        for (scene in scenes) {
            // This checks objects placed directly on the scene as well as objects nested inside
            // its tracks.
            val objects = scene.obj.orEmpty() + scene.tracks.orEmpty().flatMap { it.obj }
            for (obj in objects) {
                // A blank person type falls back to the person resource the object refers to
                val personType = obj.personType.ifBlank {
                    // The lookup key is objId, or id when objId is blank; a missing person entry
                    // gives an empty type.
                    val objId = obj.objId.ifBlank { obj.id }
                    detail.resource.person[objId]?.personType ?: ""
                }
                // The first object with a rejected type ends the whole check with null.
                if (personType in setOf("pic", "photo") || personType in CUSTOM_DIGITAL_HUMAN_PERSON_TYPES) {
                    return null
                }
            }
        }
        return detail
    }

    fun shareToWechat(detail: TemplateDetailV2Response) {
        viewModelScope.launch {
            try {
                reportEvent(
                    DBAttributes(
                        "template_share_digital_click",
                        "模板视频详情页-分享到微信",
                        "模板视频详情页-分享到微信",
                        "2026-08-11新增",
                        "模板视频详情页",
                        "点击",
                        "分享到微信",
                        detail.id
                    )
                )
                // A null result means no failure, so no message is sent; a blank name or cover
                // falls back to the navigation args.
                when (
                    WXShareManager.getInstance().shareTemplateMiniProgram(
                        detail.id,
                        "template",
                        detail.name.ifBlank { args.name },
                        detail.cover.ifBlank { args.cover },
                        false
                    )
                ) {
                    TemplateMiniProgramShareFailure.WechatNotInstalled -> {
                        eventChannel.send(PubTemplateVideoDetailEvent.ShowMessage("请先安装微信"))
                    }

                    TemplateMiniProgramShareFailure.WechatUnsupported -> {
                        eventChannel.send(PubTemplateVideoDetailEvent.ShowMessage("请升级微信后重试"))
                    }

                    TemplateMiniProgramShareFailure.Failed -> {
                        eventChannel.send(PubTemplateVideoDetailEvent.ShowMessage("分享失败，请稍后重试"))
                    }

                    null -> Unit
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                // Any other error shows the same message as the Failed result.
                eventChannel.send(PubTemplateVideoDetailEvent.ShowMessage("分享失败，请稍后重试"))
            } finally {
                // This runs on success, failure and cancellation.
                mutableState.update { it.copy(sharing = false) }
            }
        }
    }
}
