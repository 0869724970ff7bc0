/*
 * Holds one AIGC video creation session as a state flow and works out whether it can be submitted.
 * Callers read sessionFlow. Prompt edits go through onPromptChanged, which cancels any running
 * review and starts a new one on the IO dispatcher. retryResource resets a failed reference to
 * INSPECTING before queueing it again. getAigcInfoSubmitBlockReason checks whatever state it is
 * given and returns the first reason blocking submission. User-facing messages leave as events on
 * a buffered channel, and requestTeamTemplateDraft fetches and checks a team template draft.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.extractPlainText
import com.selretix.chanjing.ui.navigation.aigc.proto.hasUsableSource
import com.selretix.chanjing.ui.navigation.aigc.proto.toCreationDraft
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * In the shown code, allowReferences and allowSubmit are read only by the dynamic-parameter
 * readiness check in getAigcInfoSubmitBlockReason.
 */
class AigcVideoGenerateRp(
    private val teamTemplateController: TeamTemplateController,
    private val faceAuthGate: FaceAuthorizationGate,
    private val allowReferences: Boolean,
    private val allowSubmit: Boolean,
    initialState: CreationSessionState
) : CommonVM() {

    // 核心状态 Flow
    private val sessionState = MutableStateFlow(initialState)
    /**
     * Read-only view of sessionState; every write in this class replaces sessionState.value with a
     * copy.
     */
    val sessionFlow = sessionState.asStateFlow()

    /**
     * Attached only to the prompt review launch, so a failure in reviewPrompt is logged instead of
     * crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "Coroutine encountered an uncaught throwable")
    }

    // 作业协程引用
    private var activeSubmitJob: Job? = null
    private val draftCache = LinkedHashMap<String, AigcCreationDraft>()
    private var priceJob: Job? = null
    private var requestId = 0L
    private var promptReviewJob: Job? = null
    /**
     * showMessage uses trySend, which never suspends, so a message is dropped rather than waited
     * on if the buffer is full.
     */
    private val eventChannel = Channel<Dialog4Event>(Channel.BUFFERED)

    /** 动态参数条件求值时使用的上下文 */
    data class EvalContext(
        val referencesCount: Int,
        val hasLastFrame: Boolean
    )

    /** 请求团队模板创作详情 */
    suspend fun requestTeamTemplateDraft(
        modelId: Long,
        expectedAiCreationUniqueId: String
    ): AigcCreationDraft? {
        // Every failure except cancellation is logged and turned into null, so callers see either
        // a checked draft or null.
        return try {
            val response = teamTemplateController.aigcInfo(
                httpHeaderMap = createAuthHeaders(UserManager.getToken() ?: ""),
                requestBody = TeamTemplateInfo.Request(id = modelId)
            )
            // A blank server message is replaced by the default text; the exception is caught
            // below, so it only reaches the log.
            if (!response.success || response.data == null) {
                throw IllegalStateException(response.msg.ifBlank { "获取团队模板详情失败" })
            }
            val detail = response.data

            // require throws IllegalArgumentException, which the generic catch also turns into
            // null; a non-positive modelId is rejected even when the response echoes it back.
            require(detail.id == modelId && modelId > 0L) { "团队模板详情与请求不匹配" }
            // Only a detail whose templateType equals 2 passes this check.
            require(detail.templateType == 2) { "团队模板类型与请求不匹配" }
            require(detail.aiCreationUniqueId == expectedAiCreationUniqueId) { "团队 AI 模板业务 ID 与请求不匹配" }

            // The check runs on the converted draft, so a template whose converted form is not
            // video is rejected.
            val draft = detail.toCreationDraft()
            require(draft.tpl.isVideo) { "当前团队模板不是视频模板" }
            draft
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Failed to request team AIGC template info")
            null
        }
    }

    /** 重新尝试上传处于错误状态的参考素材 */
    fun retryResource(resourceId: String) {
        val currentState = sessionState.value
        val input = currentState.input
        // An unknown id returns without any message.
        val resource = input.resources.find { it.id == resourceId } ?: return
        val localUri = resource.localUri
        // A missing local file blocks a retry whatever the status, so a resource not in ERROR can
        // still show this message.
        if (localUri.isNullOrBlank()) {
            showMessage("原文件不可用，请重新选择", false)
            return
        }

        // Only ERROR resources are retried; any other status does nothing here.
        if (resource.status == ReferenceUploadStatus.ERROR) {
            // The policy is rebuilt from the current model, because the model may have changed
            // since the upload. Role and kind capacity are checked again, with the resource's own
            // id passed to the capacity check.
            val policy = ReferenceMediaPolicy.fromModel(currentState.model)
            if (!isRoleAllowed(policy, resource.role)) {
                showMessage("当前模型已切换，请重新选择素材", false)
                return
            }
            policy.checkKindCapacity(resource.kind, input, resource.id)?.let { error ->
                showMessage(error, false)
                return
            }

            // Clearing the error and leaving ERROR means checks 9 and 11 in
            // getAigcInfoSubmitBlockReason stop reporting this resource. The state is written
            // before the upload is queued.
            val nextResource = resource.copy(status = ReferenceUploadStatus.INSPECTING, errorMessage = null)
            val nextInput = updateResource(input, resourceId) { nextResource }
            sessionState.value = currentState.copy(
                input = nextInput,
                referencesEdited = true
            )
            // Only the reset resource is handed to the upload queue.
            enqueueReferenceUploads(0, listOf(nextResource), true)
        }
    }

    /** 监听 Prompt 变化，如果变化则重新发起提示词审核 */
    fun onPromptChanged(oldInput: CreationInputState, newInput: CreationInputState) {
        // Only the plain text is compared, so an edit that leaves the extracted text unchanged
        // does not restart the review.
        if (oldInput.prompt.extractPlainText() == newInput.prompt.extractPlainText()) return
        val nextPrompt = newInput.prompt.extractPlainText()
        // The old review is cancelled first so it cannot overwrite the state for the new text.
        promptReviewJob?.cancel()
        promptReviewJob = null
        // Loading carries the text under review. The submit check uses it to ignore stale results:
        // a review for "cat" is treated as Idle once the prompt reads "cats".
        sessionState.value = sessionState.value.copy(
            promptReview = if (nextPrompt.isNotEmpty()) UiState.Loading(data = nextPrompt) else UiState.Idle
        )
        if (nextPrompt.isNotEmpty()) {
            promptReviewJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                reviewPrompt(nextPrompt)
            }
        }
    }

    /** 发送提示消息事件，空白消息不发送 */
    fun showMessage(message: String, isError: Boolean) {
        if (message.isBlank()) return
        eventChannel.trySend(Dialog4Event.ShowMessage(text = message, isError = isError))
    }

    /** 判断是否因提示词截断/溢出而提示告警 */
    fun showPromptLengthWarning(result: PromptEditResult, maxCharCount: Int) {
        // exceededMaxLength takes priority when both flags are set; if neither is set, nothing is
        // shown.
        when {
            result.exceededMaxLength -> {
                showMessage("引用后将超过${maxCharCount}个字，请先精简提示词", false)
            }

            result.wasTruncated -> {
                showMessage("输入内容超过${maxCharCount}个字，超出部分已自动删除", false)
            }
        }
    }

    /** 提交有效检查原因 */
    fun getAigcInfoSubmitBlockReason(state: CreationSessionState): String? {
        val model = state.model
        val policy = ReferenceMediaPolicy.fromModel(model)
        val context = createEvalContext(state.input, policy)
        // Without a model there are no dynamic values, and the model == null branch below blocks
        // submission anyway.
        val dynamicValues = when {
            model != null -> evaluateParams(state, model, context)
            else -> emptyMap()
        }
        val usableResources = state.input.resources.filter { it.hasUsableSource }
        val currentPrompt = state.input.prompt.extractPlainText()
        // A review result counts only if it was made for exactly the current prompt text.
        val promptReviewState = if (state.promptReview.getStateData() == currentPrompt) {
            state.promptReview
        } else {
            UiState.Idle
        }

        // With allowReferences false, readiness is always true whether or not a model is loaded.
        // With it true, readiness also needs allowSubmit and a loaded teamDraft.
        val isDynamicParamsReady = when {
            // allowReferences 为 false 时，允许模型未加载；否则检查模型参数
            model == null && allowReferences -> false
            model != null && allowReferences -> {
                if (!allowSubmit || state.teamDraft == null) {
                    false
                } else {
                    // Only required parameters visible under visibleWhen are checked, with true
                    // passed as the default. Each needs a non-blank parsable value and, if options
                    // exist, must match an option that is visible and not disabled.
                    model.dynamicParams
                        .filter { it.required && evaluateExpression(it.visibleWhen, dynamicValues, context, defaultResult = true) }
                        .all { param ->
                            val value = dynamicValues[param.key]
                            if (value == null || value.raw.isBlank() || !isParamValueParsable(value)) {
                                false
                            } else if (param.options.isNotEmpty()) {
                                param.options.any { option ->
                                    option.value == value &&
                                            evaluateExpression(option.visibleWhen, dynamicValues, context, defaultResult = true) &&
                                            !evaluateExpression(option.disabledWhen, dynamicValues, context, defaultResult = false)
                                }
                            } else {
                                true
                            }
                        }
                }
            }
            else -> true
        }

        val validation = policy.buildValidationResult(state.input)
        // A digital person counts only when its image is non-blank. Any DIGITAL_PERSON mention
        // fails if there is none, or if the mention points at a different id.
        val requiresValidDigitalPerson = state.input.digitalPerson?.image.isNullOrBlank().not()
        val mentionToMissingDigitalPerson = state.input.prompt.mentions.any { mention ->
            mention.targetKind == MentionTargetKind.DIGITAL_PERSON &&
                    (!requiresValidDigitalPerson || mention.targetId != state.input.digitalPerson?.id)
        }
        // The list order means an IMAGE aggregate error is reported before a VIDEO one, and a
        // VIDEO one before an AUDIO one.
        val crossResourceError = listOf(
            ReferenceMediaKind.IMAGE,
            ReferenceMediaKind.VIDEO,
            ReferenceMediaKind.AUDIO
        ).firstNotNullOfOrNull { kind -> validation.aggregateErrorsByKind[kind] }

        // The first matching branch wins, so order matters. For example, a state that is
        // submitting and has no model returns the submitting message, not the model prompt.
        return when {
            state.isSubmitting -> "正在提交"
            // 1. 未选择模型
            model == null -> "请选择模型"
            // 2. 历史任务携带的 App 模型快照无法精确恢复
            state.historyModelRequiresConfirmation -> "原任务模型信息不完整，请重新选择模型并确认参数"
            // 3. 历史任务指定的模型未找到或与实际不匹配
            state.restoredModelId != null && state.restoredModelId != model.id -> "原任务模型已不可用，请重新选择模型"
            // 4. 历史任务指定的模式 (Mode) 已下架或不存在
            state.restoredModeCode?.isNotBlank() == true && state.restoredModeCode != model.creationModeCode -> "原生成模式已不可用，请重新选择模型"
            // 5. 模型未绑定模式
            (model.modelCode == "minmax-h3" || model.modelCode.startsWith("minmax-h3-")) && model.creationModeCode.isNullOrBlank() -> "模型缺少生成模式，请刷新后重试"
            // 6. 提示词为空
            currentPrompt.isBlank() -> "请输入创作提示词"
            // 7. 提示词内容检测异常
            promptReviewState is UiState.Error -> promptReviewState.message
            // 8. 动态模型筛选项未配置
            !isDynamicParamsReady -> "模板参数不完整，请重新加载"
            // 9. 单个参考素材存在问题
            usableResources.firstNotNullOfOrNull { it.errorMessage.takeIf { _ -> it.status == ReferenceUploadStatus.ERROR } } != null -> {
                // This is the same expression as the condition above, so it is non-null here. An
                // ERROR resource with a null errorMessage falls through to check 11 instead.
                usableResources.firstNotNullOfOrNull { it.errorMessage.takeIf { _ -> it.status == ReferenceUploadStatus.ERROR } }!!
            }
            // 10. 上传/探查进行中
            usableResources.any {
                // For example, one resource still UPLOADING and another in ERROR with no message
                // gives "素材仍在处理中", because this check comes before check 11.
                it.status == ReferenceUploadStatus.INSPECTING ||
                        it.status == ReferenceUploadStatus.UPLOADING
            } -> "素材仍在处理中"
            // 11. 上传出现错误
            usableResources.any { it.status == ReferenceUploadStatus.ERROR } -> "存在上传失败的素材"
            // 12. 有校验项错误
            validation.itemErrors.values.any() -> validation.itemErrors.values.first()
            // 13. 有不合法的参考素材
            usableResources.any { it.status == ReferenceUploadStatus.INVALID } -> "存在不符合当前模型要求的素材"
            // 14. 跨文件类别的合法性错误
            crossResourceError != null -> crossResourceError
            // 15. 提及到了不正确的数字人
            mentionToMissingDigitalPerson -> "数字人引用已失效，请重新选择数字人"
            // 16. 其余任务通用检查
            else -> policy.validateSelection(state.input)
        }
    }

}
